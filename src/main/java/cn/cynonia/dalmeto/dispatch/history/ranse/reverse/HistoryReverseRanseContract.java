/*
 * Contract that pairs a presenter asking for one page of history with a view that is handed the
 * resulting list of SendZhipianBean rows.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * 功能 :染色逆整-历史评转
 */
public interface HistoryReverseRanseContract extends BaseContract {
    /**
     * page is passed through unchanged to reverseRanseHistory.
     */
    interface Presenter extends BaseContract.Presenter {
        void historyReverseRanse(int page);
    }

    interface View extends BaseContract.View {
        /**
         * Receives the rows of the loaded page exactly as the presenter got them.
         */
        void refreshData(List<SendZhipianBean> data);
    }
}
