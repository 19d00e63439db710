/*
 * Fetches one page of templates for a process unit through the repository and hands the outcome to
 * the view: the TemplateBean on success, or a call to stop refreshing on error. getTemplates
 * passes the request to the repository with a callback, and the view given to the constructor is
 * kept for every later result.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan.template;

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
    public void getTemplates(int processUnitId, int page) {
        // The -1 values and FILTER_ORDER_BACK_FENGPAN are fixed for every call. Only the process
        // unit id and the page come from the caller.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_BACK_FENGPAN,
                processUnitId, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                        new NormalCallBack<TemplateBean>() {
                            @Override
                            public void onError(ApiException e) {

                                // On failure the view gets only disableRefresh; neither data nor
                                // the ApiException reaches it.
                                view.disableRefresh();
                            }

                            @Override
                            public void onSuccess(TemplateBean templateBean) {

                                // The proxy's type arguments pair the wrapped CustomBaseResult
                                // response with the plain TemplateBean that arrives here and is
                                // passed straight to the view.
                                view.updateUI(templateBean);
                            }
                        }) {
                });
    }
}
