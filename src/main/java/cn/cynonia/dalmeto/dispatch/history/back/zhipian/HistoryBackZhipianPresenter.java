/*
 * Loads one page of history records through NetTaskRepository and passes the rows of the reply to
 * the contract view's refreshData. The CallBackProxy's type arguments pair the CustomBaseResult
 * reply with the SendZhipianListBean that onSuccess receives. The page number goes to the
 * repository unchanged.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryBackZhipianPresenter extends Presenter implements HistoryBackZhipianContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HistoryBackZhipianContract.View view;

    public HistoryBackZhipianPresenter(NetTaskRepository taskRepository, HistoryBackZhipianContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyBackZhipian(int page) {
        taskRepository.backZhipianHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean sendZhipianBean) {
                // Only the rows list reaches the view, and each call replaces what the view shows.
                view.refreshData(sendZhipianBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

}
