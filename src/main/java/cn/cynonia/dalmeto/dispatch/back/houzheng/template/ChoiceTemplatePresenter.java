package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter{
    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * 获取表格的数据
     */
    @Override
    public void getTemplates(int processUnitId, int page) {
        // The -1 arguments and FILTER_ORDER_BACK_HOUZHENG are passed as is. The unit and the page
        // come from the caller. The trailing {} makes an anonymous subclass of CallBackProxy, so
        // its generic arguments stay in the class signature at runtime.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_BACK_HOUZHENG, processUnitId, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                // On error the view gets no data, only the refresh switch-off.
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean templateBean) {
                view.updateUI(templateBean);
            }
        }){});
    }
}
