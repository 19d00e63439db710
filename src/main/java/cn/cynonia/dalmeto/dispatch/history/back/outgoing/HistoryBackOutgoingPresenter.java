/*
 * Connects the outgoing return history screen to NetTaskRepository. Each request goes out through
 * the repository with a CallBackProxy wrapping a NormalCallBack, and results come back to the
 * view. A page load hands the response rows to view.refreshData. A discard shows a toast on
 * success or failure and, on success, requests page 1 again.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryBackOutgoingPresenter extends Presenter implements HistoryBackOutgoingContract.Presenter {
    private final NetTaskRepository taskRepository;
    /**
     * Kept alongside super(view) so the callbacks can call refreshData on the contract type.
     */
    private final HistoryBackOutgoingContract.View view;

    public HistoryBackOutgoingPresenter(NetTaskRepository taskRepository, HistoryBackOutgoingContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyBackHouzheng(int page) {
        // The page number goes to the repository unchanged. onError is empty, so a failed load
        // changes nothing on screen.
        taskRepository.backOutgoingHistory(page,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean sendZhipianListBean) {
                        view.refreshData(sendZhipianListBean.rows);
                    }

                    @Override
                    public void onError(ApiException throwable) {

                    }
                }) {
                }
        );
    }

    @Override
    public void discardBackHouzheng(int id) {
        taskRepository.discardBackOutgoing(id,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean sendZhipianListBean) {
                        CustomToast.showTopSuccess("废弃后整退货单成功");
                        // Requests the first page rather than the page in view, so after a discard
                        // the list is fetched from page 1 again.
                        historyBackHouzheng(1);
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        CustomToast.showTopError("废弃后整退货单失败");
                    }
                }) {
                }
        );
    }

}
