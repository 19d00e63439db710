/*
 * Declares the two sides of the wage settlement input screen: Presenter methods start requests for
 * unsettled invoices, settlement, process units and print data, and View methods receive each
 * result. WagePresenter implements Presenter and calls the matching View method when a request
 * succeeds.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.data.bean.WageSettlementBean;

import java.util.List;

public interface WageContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshUnSettlementInvoices(UnsettlementInvoicesBean invoicesBeans);

        void refreshSalariesSettlement(WageSettlementBean wageSettlementBean);

        void refreshProcessUnits(List<ProcessUnitsBean.RowsBean> processUnits);

        void refreshPrintData(PrintSalariesBean printSalariesBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getUnSettlementInvoices(int processUnitId, int processUnitType, String startDate, String endDate, int page);

        /**
         * invoiceIds and reworkInvoiceIds are raw lists, matching the split ChoiceInvoicesAdapter
         * makes between item type 1 and type 2 rows.
         */
        void salariesSettlement(int processUnitId, String processUnitName, int processUnitType, String startDate, String endDate, List invoiceIds, List reworkInvoiceIds, String totalPrice, int totalAmount);

        /**
         * WagePresenter passes this process unit type on to the repository.
         */
        void getProcessUnits(int type);

        void getPrintData(int printType, int id);
    }

}
