/*
 * Sends the history list and discard requests through NetTaskRepository and passes the results on.
 * A loaded page goes to the view's refreshData with the bean's rows. A successful discard shows a
 * top success toast and loads page 1 again, and a failed discard shows a top error toast.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryBackFengpanPresenter extends Presenter implements HistoryBackFengpanContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryBackFengpanContract.View view;

    public HistoryBackFengpanPresenter(NetTaskRepository taskRepository, HistoryBackFengpanContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyBackFengpan(int page) {
        taskRepository.backFengpanHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                // Only the rows of the page are handed on; the rest of the bean is not read here.
                view.refreshData(bean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) { });
    }

    @Override
    public void discardBackFengpan(int id) {
        taskRepository.discardBackFengpan(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                CustomToast.showTopSuccess("废弃缝盘退货单成功");
                // Only page 1 is requested again, so the list is rebuilt from its first page after
                // a discard.
                historyBackFengpan(1);
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError("废弃缝盘退货单失败");
            }
        }) { });
    }
}
