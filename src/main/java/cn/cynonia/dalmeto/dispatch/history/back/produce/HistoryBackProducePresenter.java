/*
 * Connects the history screen's view to NetTaskRepository. historySendTuihuo requests one page and
 * hands its rows to view.refreshData, and discardSendTuihuo sends a discard request for one id
 * and, on success, requests the history again. Both requests wrap a NormalCallBack in a
 * CallBackProxy typed to turn a CustomBaseResult into a SendZhipianListBean. A failure only shows
 * a top error toast with the exception message and leaves the view's data unchanged.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryBackProducePresenter extends Presenter implements HistoryBackProduceContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryBackProduceContract.View view;

    public HistoryBackProducePresenter(NetTaskRepository taskRepository, HistoryBackProduceContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historySendTuihuo(int page, int type) {
        taskRepository.sendTuihuoHistory(page, type, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean sendZhipianListBean) {
                        // rows is passed to the view as received, without filtering.
                        view.refreshData(sendZhipianListBean.rows);
                    }

                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError("获取历史生产退货失败：" + e.getMessage());
                    }
                }) {
        });
    }

    @Override
    public void discardSendTuihuo(int id) {
        taskRepository.discardSendTuihuo(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean sendZhipianListBean) {
                        CustomToast.showTopSuccess("废弃生产退货单成功");
                        // The reload always uses page 1 and type 2, whatever page and type the
                        // view asked for last.
                        historySendTuihuo(1, 2);//获取历史生产退货
                    }

                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError("废弃生产退货单失败：" + e.getMessage());
                    }
                }) {
        });
    }
}
