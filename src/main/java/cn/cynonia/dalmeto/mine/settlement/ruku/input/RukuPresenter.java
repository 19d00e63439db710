/*
 * Serves the ruku input screen by turning each of three view requests into one NetTaskRepository
 * call: the unsettled-invoice page query, the settlement submission and the print-data fetch. Each
 * call gives the repository an anonymous CallBackProxy, parameterized by CustomBaseResult<T> and
 * T, that wraps a NormalCallBack<T>. When the repository reports success with a T, the callback
 * passes that bean to the matching RukuContract.View refresh method. Every callback uses the view
 * reference given to the constructor.
 */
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

public class RukuPresenter extends Presenter implements RukuContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final RukuContract.View view;

    /**
     * The same view goes to the base Presenter and is also kept in the field, so the callbacks
     * below can reach it directly.
     */
    public RukuPresenter(NetTaskRepository netTaskRepository, RukuContract.View mView) {
        super(mView);
        this.taskRepository = netTaskRepository;
        this.view = mView;
    }


    @Override
    public void getUnSettlementInvoices(int objectId, int objectType, String startDate, String endDate,
                                        int page) {
        // Arguments go through unchanged and are not checked here.
        // The trailing {} makes the CallBackProxy an anonymous subclass, so its type arguments
        // stay readable through reflection at runtime.
        taskRepository.getUnSettlementRuku(objectId, objectType, startDate, endDate,
                page, new CallBackProxy<CustomBaseResult<UnsettlementInvoicesBean>, UnsettlementInvoicesBean>(
                        new NormalCallBack<UnsettlementInvoicesBean>() {
                            @Override
                            public void onSuccess(UnsettlementInvoicesBean unsettlementInvoicesBean) {
                                // Runs only on success, and the page bean goes to the view as
                                // received; earlier pages are not merged here.
                                view.refreshUnSettlementInvoices(unsettlementInvoicesBean);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        }
                ) {
                });
    }

    /**
     * On success the view gets the RukuSettlementBean the repository produced for this submission;
     * totalPrice stays a String and is passed on as given.
     */
    @Override
    public void rukuSettlement(int objectId, String objectName, int objectType, String startDate,
                               String endDate, List<Integer> invoiceIds,
                               List<Integer> tuiHuoIds, String totalPrice,
                               int totalAmount) {
        // The two lists are passed as given, so invoiceIds and tuiHuoIds keep the caller's order.
        taskRepository.settlementRuku(objectId, objectName, objectType, startDate,
                endDate, invoiceIds, tuiHuoIds, totalPrice, totalAmount,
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
    public void getPrintData(int id) {
        // Fetches the print slip for one id and hands it to refreshPrintData, in the same way as
        // NumberPresenter.getPrintData.
        taskRepository.printRuku(id, new CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(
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
