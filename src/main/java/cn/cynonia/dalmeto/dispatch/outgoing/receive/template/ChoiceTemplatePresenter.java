/*
 * Fetches one page of style rows for an objectId and passes the outcome to the view: a result goes
 * to updateUI, an error to disableRefresh. It keeps no paging state, so the caller supplies the
 * page number on each call.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive.template;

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

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int objectId, int currentPage) {
        // Only objectId, the receive filter constant and the page vary here; the other three
        // arguments are fixed at -1. The proxy is typed with the wrapper result and its payload,
        // and the callback receives the TemplateBean payload.
        taskRepository.queryPatterns(-1, objectId, -1, Constants.FILTER_ORDER_RECEIVE_HOUZHENG,
                -1, currentPage, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                        new NormalCallBack<TemplateBean>() {
                            @Override
                            public void onSuccess(TemplateBean info) {
                                // Logs 0 when rows is null, so a page without rows does not throw
                                // here; updateUI checks rows for null as well.
                                LogUtils.INSTANCE.d("====size====" + (info.rows == null ? 0 : info.rows.size()));
                                view.updateUI(info);
                            }

                            @Override
                            public void onError(ApiException ex) {
                                // Only stops the refresh spinner and clears the loading flag; the
                                // list and the page number stay as they were.
                                view.disableRefresh();
                            }
                        }) {
        });
    }
}
