/*
 * Declares the two sides that the history screen and its presenter talk through: the presenter
 * loads a history page or discards a record by id, and the view receives the loaded rows.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryReceiveOutgoingContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        /**
         * 发后整单历史记录（点击整收）
         */
        void historyReceiveOutgoing(int page);

        /**
         * 发后整单点击整收作废
         */
        void discardReceiveOutgoing(int id);

    }

    interface View extends BaseContract.View {
        /**
         * 发后整单历史记录（点击整收）
         */
        void refreshData(List<SendZhipianBean> data);
    }
}
