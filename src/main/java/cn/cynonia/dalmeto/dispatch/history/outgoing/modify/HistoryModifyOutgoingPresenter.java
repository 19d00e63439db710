/*
 * Loads one page of outgoing modify history through NetTaskRepository and passes the result to the
 * view. The request is made with a callback typed to deliver a SendZhipianListBean. On success,
 * its rows go straight to refreshData. On error, no view method is called.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryModifyOutgoingPresenter extends Presenter implements HistoryModifyOutgoingContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryModifyOutgoingContract.View view;
    public HistoryModifyOutgoingPresenter(NetTaskRepository taskRepository, HistoryModifyOutgoingContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyModifyOutgoing(int page) {
        taskRepository.modifyOutgoingHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean list) {
                // The rows list is passed as it is; refreshData treats null and empty the same.
                view.refreshData(list.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
