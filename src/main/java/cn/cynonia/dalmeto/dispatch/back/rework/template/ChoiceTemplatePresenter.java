/*
 * Loads one page of templates for an object through NetTaskRepository and reports back to the
 * View: updateUI on success, disableRefresh on an ApiException. It keeps no paging state; the
 * caller passes the page each time.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository,
                                   ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int objectId, int page) {
        // Only objectId, the rework filter constant and page vary between calls; the other three
        // arguments are passed as -1.
        taskRepository.queryPatterns(-1, objectId, -1, Constants.FILTER_ORDER_REWORK_ZHIPIAN,
                -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                        new NormalCallBack<TemplateBean>() {
                            @Override
                            public void onError(ApiException e) {
                                // A failure only stops the spinner and clears loading on the View;
                                // nothing is retried here.
                                view.disableRefresh();
                            }

                            @Override
                            public void onSuccess(TemplateBean data) {
                                LogUtils.INSTANCE.d("====size====" + data.rows.size());
                                // The View decides from its own page counter whether to replace or
                                // append.
                                view.updateUI(data);
                            }
                        }) {
                });
    }
}
