package cn.cynonia.dalmeto.mine.settlement.wage.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.data.bean.WageSettlementBean;

import java.util.List;

/**
 * Contract between the wage settlement screen and its presenter.
 */
public interface WageContract extends BaseContract {

    /**
     * Each refresh call receives the successful result of the matching presenter request.
     */
    interface View extends BaseContract.View {

        void refreshUnSettlementInvoices(UnsettlementInvoicesBean invoicesBeans);

        void refreshSalariesSettlement(WageSettlementBean wageSettlementBean);

        void refreshProcessUnits(List<ProcessUnitsBean.RowsBean> processUnits);

        void refreshPrintData(PrintSalariesBean printSalariesBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getUnSettlementInvoices(int page, int size, String startTime, String endTime, int type);

        /**
         * Plain invoice ids and rework invoice ids are sent as two separate lists.
         */
        void salariesSettlement(int salariesType, String distanceStr, int factoryId, String startTime, String endTime, List invoiceIds, List reworkInvoiceIds, String balance, int processUnitId);

        /**
         * WagePresenter passes this value on to the repository as a factory id.
         */
        void getProcessUnits(int type);

        void getPrintData(int printType, int id);
    }

}
