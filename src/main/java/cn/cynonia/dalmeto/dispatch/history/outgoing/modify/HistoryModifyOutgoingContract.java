/*
 * Pairs a view that receives one page of rows through refreshData with a presenter that loads a
 * page by its number.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryModifyOutgoingContract extends BaseContract {
    interface View extends BaseContract.View{
        void refreshData(List<SendZhipianBean> list);
    }

    interface Presenter extends BaseContract.Presenter{
        void historyModifyOutgoing(int page);
    }
}
