/*
 * Pairs the history screen with its loader: the presenter fetches one page for a query, and the
 * view receives that page's rows.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.history;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.RukuHistoryBean;

import java.util.List;

public interface RukuHistoryContract extends BaseContract {
    interface View extends BaseContract.View {
        void rukuSettlementHistorySuccess(List<RukuHistoryBean.RowsBean> rowsBeanList);
    }

    interface Presenter extends BaseContract.Presenter {
        void getRukuSettlementHistory(String query,int page);
    }
}
