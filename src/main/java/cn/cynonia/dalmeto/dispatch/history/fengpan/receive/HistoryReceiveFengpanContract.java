/*
 * Pairs the view, which takes one page of rows (possibly null), with the presenter, which loads a
 * page or discards one record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryReceiveFengpanContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> rows);
    }

    interface Presenter extends BaseContract.Presenter {
        void discardReceiveFengpan(int id);
        void historyReceiveFengpan(int page);
    }
}
