/*
 * Pairs the settlement detail screen, which shows the detail and prints a ticket, with the
 * presenter that loads both from the server.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;

public interface DetailContract extends BaseContract {

    interface View extends BaseContract.View {

        // 刷新客户结算详情数据
        void refreshClientSettlementDetail(DispatchPatternBean dispatchPatternBean);

        void refreshPrintData(PrintRukuBean printRukuBean);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * receiver_send_id is the settlement id the presenter sends to the repository.
         */
        void getClientSettlementDetail(int type, int receiver_send_id);

        void getPrintData(int id);
    }
}
