/*
 * Links the history screen with its presenter: the view asks for rows by keyword and page, and the
 * presenter returns them through woolsSettlementHistorySuccess.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.history;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.WoolsSettlementHistoryBean;

import java.util.List;

public interface WoolsHistoryContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void getWoolsSettlementHistory(String keyword, int page);
    }

    interface View extends BaseContract.View {
        void woolsSettlementHistorySuccess(List<WoolsSettlementHistoryBean.RowsBean> rows);
    }

}
