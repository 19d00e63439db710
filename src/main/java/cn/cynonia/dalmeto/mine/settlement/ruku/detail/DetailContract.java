/*
 * Defines the detail screen's view and presenter pair. The presenter requests a settlement's
 * detail or its print data by id, and the view is called back with the loaded DispatchPatternBean
 * or PrintRukuBean.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;

public interface DetailContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshRukuSettlementDetail(DispatchPatternBean bean);

        void refreshPrintData(PrintRukuBean bean);

    }

    interface Presenter extends BaseContract.Presenter {

        void getRukuSettlementDetail(int type, int orderId);

        void getPrintData(int dispatchId);

    }
}
