/*
 * Bridges the history screen to NetTaskRepository. Each call starts a request, and on success
 * reports back to the view.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistorySendTangyiPresenter extends Presenter implements HistorySendTangyiContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistorySendTangyiContract.View view;

    public HistorySendTangyiPresenter(NetTaskRepository taskRepository, HistorySendTangyiContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
    //历史发送烫衣task
    @Override
    public void historySendTangyi(int page) {
        taskRepository.sendTangyiHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                // Hands the page's rows to refreshData. Which page they belong to is read there
                // from the activity's own page field, not passed along.
                view.refreshData(bean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
    //废弃烫衣task
    @Override
    public void discardSendTangyi(int id) {
        taskRepository.discardSendTangyi(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean bean) {
                //成功
                CustomToast.showTopSuccess("废弃烫衣记件单成功");
                // After a void succeeds, reloads page 1 so the list shows the record's new status.
                // The activity set its page to 1 beforehand, so this result replaces the list.
                historySendTangyi(1);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
