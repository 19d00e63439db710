/*
 * Turns the screen's requests into NetTaskRepository calls and reports results back through the
 * view. A history request passes the page number on and hands the returned rows to refreshData. A
 * discard request, once it succeeds, shows a success toast and asks for page 1 again. Errors from
 * either call are received without any call on the view.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistorySendZhipianPresenter extends Presenter implements HistorySendZhipianContract.Presenter {
    private final HistorySendZhipianContract.View view;
    private final NetTaskRepository taskRepository;
    public HistorySendZhipianPresenter(NetTaskRepository taskRepository,HistorySendZhipianContract.View view){
        super(view);
        this.taskRepository=taskRepository;
        this.view=view;
    }
    @Override
    public void historySendZhipian(int page) {
        taskRepository.sendZhipianHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean item) {
                // rows may be null; refreshData treats null the same as an empty page.
                view.refreshData(item.rows);
            }
            @Override
            public void onError(ApiException apiException) {
            }
        }){});
    }
    @Override
    public void discardSendZhipian(int id) {
        taskRepository.discardSendZhipian(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean item) {
                CustomToast.showTopSuccess("废弃发织片单成功");
                // The activity sets its page to 1 before discarding, so these fresh rows replace
                // the whole list instead of being appended.
                historySendZhipian(1);
            }
            @Override
            public void onError(ApiException apiException) {
            }
        }){});
    }
}
