/*
 * Declares the view–presenter pair: the presenter loads a history page or discards a record by id,
 * and the view receives the rows.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendRanseContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> dataBeans);
    }

    interface Presenter extends BaseContract.Presenter {
        void historySendRanse(int page);
        void discardSendRanse(int id);

    }
}
