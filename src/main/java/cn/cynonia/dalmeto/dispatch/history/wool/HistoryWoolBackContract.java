/*
 * Declares the history list screen's pair: the presenter loads a page of history records or
 * discards one record by id, and the view receives the loaded rows through refreshData.
 */
package cn.cynonia.dalmeto.dispatch.history.wool;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * 描述: 回毛历史-放弃回毛Contract
 */
public interface HistoryWoolBackContract extends BaseContract
{
    interface View extends BaseContract.View
    {
        /**
         * 刷新 回毛历史-放弃回毛页面UI
         *
         * @param rows
         */
        void refreshData(List<SendZhipianBean> rows);
    }

    interface Presenter extends BaseContract.Presenter
    {
        /**
         * 网络请求获取 回毛历史单据数据
         *
         * @param page
         */
        void historyBackWool(int page);

        /**
         * 网络请求 放弃回毛
         */
        void discardBackWool(int id);


    }
}
