/*
 * Presenter that fetches outbound history through NetTaskRepository and passes the rows to the
 * view. A discard request is followed by a reload of page 1 once it succeeds. Failures in both
 * calls are left unhandled, so the view keeps what it already shows.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryOutlibPresenter extends Presenter implements HistoryOutlibContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryOutlibContract.View view;

    public HistoryOutlibPresenter(NetTaskRepository repository, HistoryOutlibContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void historyOutlib(int page) {
        taskRepository.chukuHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean body) {
                // The rows list is handed straight to refreshData. No null check is made on body
                // or rows.
                view.refreshData(body.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void discardOutlib(int orderId) {
        taskRepository.discardChuku(orderId, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean body) {
                // Reloads only the first page after a discard, so the view receives page 1 with
                // the updated status, whatever page it had loaded before.
                historyOutlib(1);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
