package cn.cynonia.dalmeto.mine.settlement.client.input;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import java.util.List;

/**
 * Forwards each call to NetTaskRepository and hands only successful response bodies to the view.
 */
public class ClientPresenter extends Presenter implements ClientContract.Presenter {
    private final ClientContract.View view;
    private final NetTaskRepository taskRepository;

    public ClientPresenter(NetTaskRepository taskRepository, ClientContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnSettlementInvoices(int currentPage, int pageSize, String starTdate, String endDate, int supplierId) {
        taskRepository.getUnSettlementClient(currentPage, pageSize, starTdate, endDate, supplierId, new
                CallBackProxy<CustomBaseResult<UnsettlementInvoicesBean>, UnsettlementInvoicesBean>(new NormalCallBack<UnsettlementInvoicesBean>() {
                    @Override
                    public void onSuccess(UnsettlementInvoicesBean body) {
                        view.refreshUnSettlementInvoices(body);
                    }

                    // An ApiException is dropped here, so the view gets no callback and keeps its
                    // earlier data.
                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }

    /**
     * Arguments go to settlementClients in the order received, so callers must pass them in the
     * ClientContract.Presenter order.
     */
    @Override
    public void clientSettlement(int supplier_id, String supplier, int settlement_type, String date, String end_date, List invoice_ids, String remark, List settlement_invoice_ids, int japper_id) {
        taskRepository.settlementClients(supplier_id, supplier, settlement_type, date, end_date, invoice_ids, remark, settlement_invoice_ids, japper_id, new
                CallBackProxy<CustomBaseResult<ClientSettlementBean>, ClientSettlementBean>(new NormalCallBack<ClientSettlementBean>() {
                    @Override
                    public void onSuccess(ClientSettlementBean body) {
                        view.refreshClientSettlement(body);
                    }

                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }

    /**
     * Sends the same printChuku request as NumberPresenter.getPrintData; the result goes to
     * refreshPrintData.
     */
    @Override
    public void getPrintData(int id) {
        taskRepository.printChuku(id, new
                CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(new NormalCallBack<PrintRukuBean>() {
                    @Override
                    public void onSuccess(PrintRukuBean body) {
                        view.refreshPrintData(body);
                    }

                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }
}
