/*
 * Declares both sides of the wage history screen: the presenter's request for one page by query
 * and page number, and the view callback that receives that page's rows.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.history;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SalariesHistoryBean;

import java.util.List;

/**
 * desc MVP Contract
 */
public interface WageHistoryContract extends BaseContract {

    interface View extends BaseContract.View {

        /**
         * The activity handles a null or empty list as a page with no rows.
         */
        void salariesSettlementHistorySuccess(List<SalariesHistoryBean.RowsBean> rows);
    }

    interface Presenter extends BaseContract.Presenter {

        void getSalariesSettlementHistory(String query, final int page);
    }
}
