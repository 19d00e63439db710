/*
 * Forwards the view's two requests to NetTaskRepository and turns the replies into view updates or
 * toasts. A history request passes the rows of each successful page to refreshData and ignores
 * errors, so the view hears nothing when a load fails. A successful discard shows a success toast
 * and then reloads page 1; a failed one shows an error toast.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistorySendRansePresenter extends Presenter implements HistorySendRanseContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistorySendRanseContract.View view;

    public HistorySendRansePresenter(NetTaskRepository taskRepository, HistorySendRanseContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyBackRanse(int page) {
        taskRepository.backRanseHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean data) {
                // Hands over data.rows as it is; refreshData treats null or empty rows as the end
                // of the list.
                view.refreshData(data.rows);
            }

            @Override
            public void onError(ApiException apiException) {
            }
        }) {
        });
    }

    @Override
    public void discardBackRanse(int id) {
        taskRepository.discardBackRanse(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean data) {
                CustomToast.showTopSuccess("废弃染色退货单成功");
                // Page 1 replaces the list only because the view set its own page to 1 before
                // asking for the discard.
                historyBackRanse(1);
            }

            @Override
            public void onError(ApiException apiException) {
                CustomToast.showTopError("废弃染色退货单失败");
            }
        }) {
        });
    }
}
