/*
 * Declares the view and presenter sides of the inbound settlement screen: the presenter fetches
 * unsettled invoices for a client and date range, submits a settlement with chosen invoice and
 * return ids plus totals, and fetches print data. The view receives each result through its
 * matching refresh method.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import java.util.List;

public interface RukuContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshUnSettlementInvoices(UnsettlementInvoicesBean unsettlementInvoicesBean);

        void refreshRukuSettlement(RukuSettlementBean rukuSettlementBean);

        void refreshPrintData(PrintRukuBean printRukuBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUnSettlementInvoices(int objectId, int objectType, String startDate, String endDate,
                                     int page);

        void rukuSettlement(int objectId, String objectName, int objectType, String startDate,
                            String endDate, List<Integer> invoiceIds, List<Integer> tuiHuoIds,
                            String totalPrice, int totalAmount);

        void getPrintData(int id);
    }
}
