/*
 * Turns each ClientContract request into one NetTaskRepository call and hands the successful body
 * to the matching View method. Every call wraps a NormalCallBack in a CallBackProxy typed from
 * CustomBaseResult<T> to T, so the inner callback sees only the bean. The onError bodies are
 * empty, so a failed request calls no View method and the screen keeps what it last showed. The
 * presenter holds no state besides the view and repository given to its constructor.
 */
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

public class ClientPresenter extends Presenter implements ClientContract.Presenter {
    private final ClientContract.View view;
    private final NetTaskRepository taskRepository;

    /**
     * The view goes to the base Presenter as well as into the field that the callbacks use.
     */
    public ClientPresenter(NetTaskRepository taskRepository, ClientContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnSettlementInvoices(int objectId, int objectType, String startDate, String endDate, int page) {
        // Passes the five arguments on in the same order, with page reaching the repository
        // unchanged.
        taskRepository.getUnSettlementClient(objectId, objectType, startDate, endDate, page, new
                CallBackProxy<CustomBaseResult<UnsettlementInvoicesBean>, UnsettlementInvoicesBean>(new NormalCallBack<UnsettlementInvoicesBean>() {
                    @Override
                    public void onSuccess(UnsettlementInvoicesBean body) {
                        view.refreshUnSettlementInvoices(body);
                    }

                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }

    @Override
    public void clientSettlement(int object_id, String object_name, int object_type, String start_date, String end_date, List invoice_ids, String total_price, List tuihuo_ids, int total_amount) {
        // All nine arguments pass through unchanged, and the raw invoice_ids and tuihuo_ids lists
        // go straight to the repository.
        taskRepository.settlementClients(object_id, object_name, object_type, start_date, end_date, invoice_ids, total_price, tuihuo_ids, total_amount, new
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

    @Override
    public void getPrintData(int id) {
        // Uses the same printChuku request and PrintRukuBean as NumberPresenter.getPrintData, and
        // the result goes to refreshPrintData.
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
