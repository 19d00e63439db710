/*
 * Forwards page loads and discards to the repository. A successful page load passes its rows to
 * the view, and a successful discard shows a success toast and reloads page 1. Both error
 * callbacks are empty, so a failed request never reaches the view.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send;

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

    public HistorySendRansePresenter(NetTaskRepository taskRepository,
                                     HistorySendRanseContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historySendRanse(int page) {
        taskRepository.sendRanseHistory(page,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean bean) {
                        // The rows go through unchanged; refreshData handles null or empty lists.
                        view.refreshData(bean.rows);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }

    @Override
    public void discardSendRanse(int id) {
        taskRepository.discardSendRanse(id,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean bean) {
                        CustomToast.showTopSuccess("废弃发染色单成功");
                        // The activity resets its page to 1 before it discards, so this reload
                        // replaces the list instead of appending.
                        historySendRanse(1);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }
}
