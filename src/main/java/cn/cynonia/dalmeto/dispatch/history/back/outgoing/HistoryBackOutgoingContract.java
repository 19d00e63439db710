package cn.cynonia.dalmeto.dispatch.history.back.outgoing;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * Contract for the outgoing return history screen: the presenter loads by page or discards by
 * id, and the view shows the rows.
 */
public interface HistoryBackOutgoingContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void historyBackHouzheng(int page);

        void discardBackHouzheng(int id);
    }

    interface View extends BaseContract.View {

        void refreshData(List<SendZhipianBean> items);
    }
}
