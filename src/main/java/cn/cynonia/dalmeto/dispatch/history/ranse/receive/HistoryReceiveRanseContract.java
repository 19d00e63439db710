/*
 * Pairs the view callback that receives one page of history rows with the presenter calls that
 * load a page by number and discard a record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryReceiveRanseContract extends BaseContract {
    interface View extends BaseContract.View {
        public void refreshData(List<SendZhipianBean> beans);
    }
    interface Presenter extends BaseContract.Presenter {
        void historyReceiveRanse(int page);
        void discardReceiveRanse(int id);
    }
}
