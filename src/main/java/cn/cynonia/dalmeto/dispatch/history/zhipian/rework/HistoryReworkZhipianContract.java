/*
 * Declares the presenter and view pair for the rework history list: the presenter loads one page,
 * and the view receives the rows to show.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryReworkZhipianContract extends BaseContract {//历史拣号契约类
    interface View extends BaseContract.View {
        /**
         * Receives the rows of one loaded page for display.
         */
        void refreshData(List<SendZhipianBean> list);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * page is passed unchanged to the repository query.
         */
        void historyReworkZhipian(int page);
    }
}
