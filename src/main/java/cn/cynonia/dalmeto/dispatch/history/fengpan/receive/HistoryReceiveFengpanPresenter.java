package cn.cynonia.dalmeto.dispatch.history.fengpan.receive;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryReceiveFengpanPresenter extends Presenter implements HistoryReceiveFengpanContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HistoryReceiveFengpanContract.View view;

    public HistoryReceiveFengpanPresenter(NetTaskRepository taskRepository, HistoryReceiveFengpanContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyReceiveFengpan(int page) {
        // Loads one page of received fengpan history. On success the rows are forwarded, possibly
        // null, and the view treats null or empty as the end of the list. On error null is
        // forwarded, so the view stops its refresh spinner.
        taskRepository.receiveFengpanHistory(page,new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                view.refreshData(bean.rows);
            }

            @Override
            public void onError(ApiException e) {
                view.refreshData(null);
            }
        }) {
        });
    }

    @Override
    public void discardReceiveFengpan(int id) {
        // Discards one received record by its id. Success and error each show a toast.
        taskRepository.discardReceiveFengpan(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                CustomToast.showTopSuccess("废弃收缝盘单成功");
                // Reloading the first page makes the discarded row show its new status.
                historyReceiveFengpan(1);
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError("废弃收缝盘单失败");
            }
        }){

        });
    }
}
