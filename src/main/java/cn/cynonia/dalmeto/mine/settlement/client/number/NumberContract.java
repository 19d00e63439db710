/*
 * Declares the settlement detail screen and its presenter. getClientSettlementDetail answers
 * through getClientSettlementDetailSuccess and getPrintData through refreshPrintData, both keyed
 * by the settlement id.
 */
package cn.cynonia.dalmeto.mine.settlement.client.number;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;

public interface NumberContract extends BaseContract {
    interface View extends BaseContract.View {
        void getClientSettlementDetailSuccess(ClientSettlementBean body);

        void refreshPrintData(PrintRukuBean body);
    }

    interface Presenter extends BaseContract.Presenter {
        void getClientSettlementDetail(int id);

        void getPrintData(int id);
    }
}
