/*
 * Carries out the two list requests through NetTaskRepository and passes the results to the view.
 * historyBackWool sends the page number to backWoolHistory and hands the response's rows to
 * refreshData. discardBackWool sends the id, shows a success toast, and then reloads page 1, so
 * the list is refreshed after each successful discard. Each request's NormalCallBack is wrapped in
 * a CallBackProxy typed with the CustomBaseResult envelope and its SendZhipianListBean data.
 */
package cn.cynonia.dalmeto.dispatch.history.wool;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

/**
 * 描述: 回毛历史-放弃回毛Presenter
 *
 */
public class HistoryWoolBackPresenter extends Presenter implements HistoryWoolBackContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Kept next to the one given to super so the callbacks can call the contract's refreshData.
     */
    private final HistoryWoolBackContract.View view;

    public HistoryWoolBackPresenter(NetTaskRepository taskRepository, HistoryWoolBackContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * 网络请求获取 回毛历史单据数据
     *
     * @param page
     */
    @Override
    public void historyBackWool(int page) {
        taskRepository.backWoolHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean data) {
                // 刷新 回毛历史-放弃回毛页面UI
                view.refreshData(data.rows);

            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    /**
     * 网络请求 放弃回毛
     * @param id
     */
    @Override
    public void discardBackWool(int id) {
        // On success, the id response's data is not read; only the toast and the page-1 reload
        // follow.
        taskRepository.discardBackWool(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
            @Override
            public void onSuccess(SendZhipianListBean data) {
                CustomToast.showTopSuccess("废弃回毛料单成功");

                // 请求更新 回毛历史单据列表
                historyBackWool(1);

            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }


}
