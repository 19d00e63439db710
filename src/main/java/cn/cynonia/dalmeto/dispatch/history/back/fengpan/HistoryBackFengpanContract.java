/*
 * Pairs the back history list screen with its presenter: the presenter loads a page of rows or
 * discards one entry by id, and the view receives rows through refreshData.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryBackFengpanContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> rows);
    }

    interface Presenter extends BaseContract.Presenter {
        void historyBackFengpan(int page);
        void discardBackFengpan(int id);
    }
}
