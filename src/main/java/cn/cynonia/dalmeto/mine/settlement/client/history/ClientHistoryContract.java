package cn.cynonia.dalmeto.mine.settlement.client.history;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientHistoryBean;

import java.util.List;

/**
 * Contract between the client settlement history screen and its presenter. The query and page go
 * to the repository unchanged.
 */
public interface ClientHistoryContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getClientSettlementHistory(String query,int page);
    }

    interface View extends BaseContract.View {
        void clientSettlementHistorySuccess(List<ClientHistoryBean.RowsBean> datas);
    }
}
