/*
 * Declares the two halves of the client settlement entry screen. The Presenter takes requests for
 * unsettled invoices, for submitting a settlement and for print data. Each answer comes back
 * through the View method that takes the matching bean type.
 */
package cn.cynonia.dalmeto.mine.settlement.client.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import java.util.List;

public interface ClientContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshUnSettlementInvoices(UnsettlementInvoicesBean body);

        void refreshClientSettlement(ClientSettlementBean body);

        void refreshPrintData(PrintRukuBean body);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * objectId and objectType pick the client, the dates narrow its unsettled invoice list and
         * page pages it.
         */
        void getUnSettlementInvoices(int objectId, int objectType, String startDate, String endDate, int page);

        /**
         * Submits the chosen invoice_ids and tuihuo_ids with their totals for one client and date
         * range, and the reply reaches View.refreshClientSettlement.
         */
        void clientSettlement(int object_id, String object_name, int object_type, String start_date, String end_date, List invoice_ids, String total_price, List tuihuo_ids, int total_amount);

        void getPrintData(int id);
    }
}
