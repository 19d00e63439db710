/*
 * Loads one page of templates through NetTaskRepository and passes the outcome to the view.
 * Success delivers the TemplateBean to updateUI, while an ApiException only triggers
 * disableRefresh, so the view decides paging and list state.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getTemplates(int page) {
        // Apart from the page, every argument is fixed: four -1 values and the
        // FILTER_ORDER_SEND_FENGPAN constant. The proxy is typed to take a
        // CustomBaseResult<TemplateBean> and give the NormalCallBack a TemplateBean.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_SEND_FENGPAN, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean bean) {
                view.updateUI(bean);
            }

            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }
        }) {
        });
    }

}
