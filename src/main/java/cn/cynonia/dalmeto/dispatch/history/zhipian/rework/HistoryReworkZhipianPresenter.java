/*
 * Loads one page of rework history through the network repository and hands the rows of a
 * successful reply to the view. CallBackProxy is typed to take a CustomBaseResult and pass its
 * SendZhipianListBean on to the inner NormalCallBack, whose onSuccess forwards the rows.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryReworkZhipianPresenter extends Presenter implements HistoryReworkZhipianContract.Presenter {
    private final NetTaskRepository taskRepository;
    /**
     * Kept as the contract type so that the callback can call refreshData on it.
     */
    private final HistoryReworkZhipianContract.View view;

    public HistoryReworkZhipianPresenter(NetTaskRepository taskRepository, HistoryReworkZhipianContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyReworkZhipian(int page) {
        taskRepository.zhipianReworkHistory(page,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {

                    @Override
                    public void onSuccess(SendZhipianListBean bean) {
                        // Passes bean.rows through unchanged, so the view receives that same list
                        // object.
                        view.refreshData(bean.rows);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }


                }) {
                });
    }
}
