/*
 * Loads one page of templates through NetTaskRepository.queryPatterns and reports back to the
 * view. getTemplates passes fixed filter arguments plus the requested page. A successful answer
 * goes to updateUI. An ApiException goes to disableRefresh, which lets the activity roll back its
 * page counter and clear its loading flag.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.template;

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
    public void getTemplates(int page){

        // Only page varies between calls; the other arguments, including
        // Constants.FILTER_ORDER_SEND_RANSE, are the same every time. The proxy is typed from
        // CustomBaseResult<TemplateBean> to TemplateBean, which is the type the NormalCallBack
        // receives.
        taskRepository.queryPatterns(1, -1, -1, Constants.FILTER_ORDER_SEND_RANSE, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>
                (new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onSuccess(TemplateBean templateBean) {
                        view.updateUI(templateBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }
                }) {});
    }
}
