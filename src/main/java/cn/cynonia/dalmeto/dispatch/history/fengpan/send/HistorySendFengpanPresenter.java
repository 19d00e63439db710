/*
 * Loads pages of sent records and discards records through NetTaskRepository, and hands the
 * results to the contract view. Each request wraps a NormalCallBack in a CallBackProxy that takes
 * a CustomBaseResult response and yields its SendZhipianListBean payload. A successful discard
 * reloads page 1, so the view receives a fresh first page. A failed discard shows a top error
 * toast instead.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistorySendFengpanPresenter extends Presenter implements HistorySendFengpanContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HistorySendFengpanContract.View view;

    public HistorySendFengpanPresenter(NetTaskRepository repository, HistorySendFengpanContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void historySendFengpan(int page) {
        taskRepository.sendFengpanHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean zhipianListBean) {
                // Only the rows of the page reach the view, so it replaces its content with that
                // page.
                view.refreshData(zhipianListBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void discardSendZhipian(int id) {
        // The discard response is typed like a list page, but its payload is not read; success
        // only triggers the reload below.
        taskRepository.discardSendFengpan(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean zhipianListBean) {
                historySendFengpan(1);
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError("废弃发缝盘单失败");
            }
        }) {
        });
    }
}
