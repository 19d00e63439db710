package cn.cynonia.dalmeto.dispatch.back.ranse.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

    private final ChoiceTemplateContract.View view;
    private final NetTaskRepository taskRepository;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository,ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int processUnitId, final int page) {
        // Only processUnitId and page vary from call to call; every other query argument is fixed.
        // On failure the view only disables refresh; on success the result is handed to the view
        // unchanged.
        taskRepository.queryPatterns(1,-1,-1,Constants.FILTER_ORDER_BACK_RANSE,processUnitId,page,new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean templateBean) {
                view.updateUI(templateBean);
            }
        }) {});

    }
}
