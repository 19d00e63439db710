/*
 * Connects the history list view to NetTaskRepository. historySendOutgoing requests one page, and
 * through a CallBackProxy wrapping a NormalCallBack it hands that page's rows to the view.
 * discardSendOutgoing sends a discard request for an id; on success it shows a toast and then
 * calls historySendOutgoing(1), so the view is refreshed with the first page again. Both onError
 * callbacks have empty bodies, so the view is not called when a request fails.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistorySendOutgoingPresenter extends Presenter implements HistorySendOutgoingContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HistorySendOutgoingContract.View view;


    public HistorySendOutgoingPresenter(NetTaskRepository taskRepository, HistorySendOutgoingContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historySendOutgoing(int page) {

        // The argument is sent as the history page. On success, the view gets only the rows list.
        taskRepository.sendOutgoingHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {

            @Override
            public void onSuccess(SendZhipianListBean bean) {
                view.refreshData(bean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void discardSendOutgoing(int id) {
        taskRepository.discardSendOutgoing(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {

            @Override
            public void onSuccess(SendZhipianListBean result) {
                CustomToast.showTopSuccess("废弃收后整单成功");
                // The list is fetched again from the first page, and refreshData replaces what the
                // view shows.
                historySendOutgoing(1);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
