/*
 * Connects the history view to NetTaskRepository. historyReceiveOutgoing asks the repository for
 * one page and passes the page's rows to view.refreshData. discardReceiveOutgoing asks the
 * repository to discard a record by id, and when that succeeds it shows a success toast and
 * reloads page 1 through the same path. Both requests go through a CallBackProxy wrapping a
 * NormalCallBack, and neither method calls back into the view when an error is reported.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryReceiveOutgoingPresenter extends Presenter implements HistoryReceiveOutgoingContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryReceiveOutgoingContract.View view;

    public HistoryReceiveOutgoingPresenter(NetTaskRepository taskRepository, HistoryReceiveOutgoingContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyReceiveOutgoing(int page) {
        taskRepository.receiveOutgoingHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean sendZhipianList) {
                // The rows are passed as they arrive, and refreshData handles a null list the same
                // way as an empty one.
                view.refreshData(sendZhipianList.rows);
            }

            @Override
            public void onError(ApiException exception) {

            }
        }) {
        });
    }

    @Override
    public void discardReceiveOutgoing(int id) {
        taskRepository.discardReceiveOutgoing(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean sendZhipianList) {
                CustomToast.showTopSuccess("废弃发后整单成功");
                // This reloads page 1; the activity sets its page to 1 before discarding, so the
                // reloaded rows replace the list rather than being appended.
                historyReceiveOutgoing(1);
            }

            @Override
            public void onError(ApiException exception) {

            }
        }) {
        });
    }

}
