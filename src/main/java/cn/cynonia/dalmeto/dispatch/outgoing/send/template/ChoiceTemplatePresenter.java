/*
 * Fetches one page of templates through NetTaskRepository and reports back to the view. Success
 * passes the TemplateBean to updateUI and failure calls disableRefresh. The presenter keeps no
 * paging state; the caller supplies the page number each time.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.template;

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

        // Only page varies between calls; the -1 values and the filter constant are the same for
        // every request from this screen. The proxy is typed to deliver a TemplateBean taken from
        // a CustomBaseResult response.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_SEND_HOUZHENG, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean templateBean) {
                view.updateUI(templateBean);

            }
        }) {
        });
    }
}
