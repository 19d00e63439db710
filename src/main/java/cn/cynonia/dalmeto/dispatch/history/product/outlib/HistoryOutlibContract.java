/*
 * Contract for the outbound history screen: the presenter loads a page of records or discards an
 * order, and the view receives the resulting rows through refreshData.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryOutlibContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> datas);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * page is the page number sent with the history request.
         */
        void historyOutlib(int page);

        void discardOutlib(int orderId);
    }
}
