package cn.cynonia.dalmeto.mine.settlement.ruku.input;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import java.util.List;

/**
 * Forwards the settlement screen's requests to the repository. The view is called only from
 * onSuccess, so a failed request leaves it as it was.
 */
public class RukuPresenter extends Presenter implements RukuContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final RukuContract.View view;

    public RukuPresenter(NetTaskRepository netTaskRepository, RukuContract.View mView) {
        super(mView);
        this.taskRepository = netTaskRepository;
        this.view = mView;
    }


    @Override
    public void getUnSettlementInvoices(int page, int per_page, String store_auth_token, String timestamp,
                                        int type) {
        // Arguments go through unchanged; page, per_page and the store token are not checked here.
        // The trailing {} makes the CallBackProxy an anonymous subclass, so its type arguments
        // stay readable through reflection at runtime.
        taskRepository.getUnSettlementRuku(page, per_page, store_auth_token, timestamp,
                type, new CallBackProxy<CustomBaseResult<UnsettlementInvoicesBean>, UnsettlementInvoicesBean>(
                        new NormalCallBack<UnsettlementInvoicesBean>() {
                            @Override
                            public void onSuccess(UnsettlementInvoicesBean unsettlementInvoicesBean) {
                                view.refreshUnSettlementInvoices(unsettlementInvoicesBean);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        }
                ) {
                });
    }

    @Override
    public void rukuSettlement(int object_id, String start_date, int operator_id, String end_date,
                               String total_price, List<Integer> invoices_ids,
                               List<Integer> pattern_stylenos, String number,
                               int trust_type) {
        // The two lists are passed as given, so invoices_ids and pattern_stylenos keep the
        // caller's order.
        taskRepository.settlementRuku(object_id, start_date, operator_id, end_date,
                total_price, invoices_ids, pattern_stylenos, number, trust_type,
                new CallBackProxy<CustomBaseResult<RukuSettlementBean>, RukuSettlementBean>(
                        new NormalCallBack<RukuSettlementBean>() {
                            @Override
                            public void onSuccess(RukuSettlementBean rukuSettlementBean) {
                                view.refreshRukuSettlement(rukuSettlementBean);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        }
                ) {
                });
    }

    @Override
    public void getPrintData(int invoice_id) {
        // Same request and success path as NumberPresenter.getPrintData; the result goes to
        // refreshPrintData.
        taskRepository.printRuku(invoice_id, new CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(
                new NormalCallBack<PrintRukuBean>() {
                    @Override
                    public void onSuccess(PrintRukuBean printRukuBean) {
                        view.refreshPrintData(printRukuBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }
        ) {
        });
    }
}
