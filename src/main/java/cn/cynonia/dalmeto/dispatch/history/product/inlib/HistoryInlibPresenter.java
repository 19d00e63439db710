/*
 * Connects the history list view to the network repository. `historyInlib` requests one page and
 * passes the returned rows to `refreshData`. `discardInlib` voids an entry by id and, on success,
 * reloads page 1, so the view replaces its whole list. The error callbacks in both requests are
 * empty, so the view is told only about successful results.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

/**
 * Function: 历史-入库列表Presenter
 */
public class HistoryInlibPresenter extends Presenter
        implements HistoryInlibContract.Presenter{

    /**
     * The view is held so that request callbacks can deliver rows to it.
     */
    private final HistoryInlibContract.View view;
    private final NetTaskRepository taskRepository;

    public HistoryInlibPresenter(NetTaskRepository taskRepository, HistoryInlibContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * Function: 获取入库历史列表数据
     *
     * @param page 页码
     */
    public void historyInlib(int page) {
        taskRepository.rukuHistory(
                page,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                        new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean bean) {
                        // The rows go straight to the view; `refreshData` treats null or an empty
                        // list as an empty page.
                        view.refreshData(bean.rows);
                    }
                    @Override
                    public void onError(ApiException e) {}
                }) {});
    }

    /**
     * Function: 作废某发缝盘的入库操作
     *
     * @param id 发缝盘的id
     */
    public void discardInlib(int id) {
        // After a successful discard, page 1 is reloaded, which replaces the whole list in the
        // view; the Activity sets its own page counter back to 1 before this call.
        taskRepository.discardRuku(
                id,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                        new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean bean) {
                        // 调用上面方法，对列表第一页进行刷新
                        historyInlib(1);
                    }
                    @Override
                    public void onError(ApiException e) {}
                }) {});
    }
}
