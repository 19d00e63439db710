/*
 * Ties the settlement screen to its presenter: the presenter loads a settlement's detail or its
 * print data by id and passes each to the View callback of the same kind.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.number;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.SalariesSettlementBean;

public interface NumberContract extends BaseContract {
    interface View extends BaseContract.View {
        void getSalariesSettlementDetailSuccess(SalariesSettlementBean bean);

        void refreshPrintData(PrintSalariesBean printSalariesBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getSalariesSettlementDetail(int id);

        /**
         * type decides which server request fetches the print data.
         */
        void getPrintData(int type, int id);
    }
}
