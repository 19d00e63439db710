/*
 * Pairs the history-list presenter, which loads a page of sent records or discards one by id, with
 * the view that receives a page's rows.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendOutgoingContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        /**
         * The presenter passes page on as the history page.
         */
        void historySendOutgoing(int page);

        /**
         * In the presenter shown, a successful discard reloads page 1.
         */
        void discardSendOutgoing(int id);
    }

    interface View extends BaseContract.View {

        void refreshData(List<SendZhipianBean> rows);
    }
}
