/*
 * Pairs a presenter that fetches a wage detail or its print data by receive type and gxid with a
 * view that is handed each resulting bean.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;

public interface DetailContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getPrintData(int receive_type,int gxid);
        void getWageDetail(int receive_type,int gxid);
    }

    interface View extends BaseContract.View {
        /**
         * Called with the detail bean once a fetch succeeds.
         */
        void refreshWageDetail(DispatchPatternBean dispatchPatternBean);
        void refreshPrintData(PrintSalariesBean printSalariesBean);
    }
}
