package cn.cynonia.dalmeto.mine.settlement.client.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import java.util.List;

/**
 * Contract for the client settlement input screen: the presenter runs the network calls and each
 * View method receives the body of a successful response.
 */
public interface ClientContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshUnSettlementInvoices(UnsettlementInvoicesBean body);

        void refreshClientSettlement(ClientSettlementBean body);

        void refreshPrintData(PrintRukuBean body);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * currentPage and pageSize page the unsettled invoice list; the dates and supplierId
         * filter it.
         */
        void getUnSettlementInvoices(int currentPage, int pageSize, String starTdate, String endDate, int supplierId);

        void clientSettlement(int client_id, String client, int settlement_type, String start_date, String end_date, List invoice_ids, String remark, List tuihuo_ids, int operator_id);

        void getPrintData(int id);
    }
}
