/*
 * Pairs NumberActivity with NumberPresenter: the presenter takes a settlement id for the detail or
 * print-data request, and the view gets each result through the matching callback.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.number;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;

public interface NumberContract extends BaseContract {
    interface View extends BaseContract.View {

        void getRukuSettlementDetailSuccess(RukuSettlementBean rukuSettlementBean);

        void refreshPrintData(PrintRukuBean printRukuBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getRukuSettlementDetail(int id);

        void getPrintData(int id);
    }
}
