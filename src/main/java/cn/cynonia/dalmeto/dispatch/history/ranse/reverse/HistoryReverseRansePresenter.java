/*
 * Presenter that asks NetTaskRepository for one page of history and passes the rows of a
 * successful result to the view.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

/**
 * 功能 :染色评转历史presenter
 */
public class HistoryReverseRansePresenter extends Presenter implements HistoryReverseRanseContract.Presenter {

    /**
     * A typed reference to the same view handed to super, so that refreshData can be called on it.
     */
    private final HistoryReverseRanseContract.View view;

    private final NetTaskRepository taskRepository;

    public HistoryReverseRansePresenter(NetTaskRepository taskRepository, HistoryReverseRanseContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyReverseRanse(int page) {
        // The proxy is typed to take a CustomBaseResult wrapping SendZhipianListBean, and its
        // inner callback receives the SendZhipianListBean itself; the trailing empty braces make
        // it an anonymous subclass.
        taskRepository.reverseRanseHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>,
                SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean data) {
                // Passes the list held in data.rows as it is; the view decides how to replace or
                // append it.
                view.refreshData(data.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
