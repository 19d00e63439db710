/*
 * Carries out the wage input screen's requests by calling NetTaskRepository and passing each
 * successful result to the View. Every method builds a NormalCallBack, wraps it in an anonymous
 * CallBackProxy subclass typed with the CustomBaseResult envelope and the bean inside it, and
 * hands that to one repository call. All onError handlers are empty, so a failed request calls no
 * View method and the screen gets no signal. getPrintData is the only method that picks between
 * two repository calls.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.input;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.data.bean.WageSettlementBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

@SuppressWarnings("All")
public class WagePresenter extends Presenter implements WageContract.Presenter {

    /**
     * Both fields are set once in the constructor; view is also passed to the Presenter base
     * class.
     */
    private final NetTaskRepository taskRepository;
    private final WageContract.View view;

    public WagePresenter(NetTaskRepository taskRepository, WageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnSettlementInvoices(int processUnitId, int processUnitType, String startDate, String endDate, int page) {
        // page is passed through unchanged, and the whole UnsettlementInvoicesBean, not just its
        // rows, goes to the View.
        taskRepository.getUnSettlementSalaries(processUnitId, processUnitType, startDate, endDate, page, new CallBackProxy<CustomBaseResult<UnsettlementInvoicesBean>
                , UnsettlementInvoicesBean>(new NormalCallBack<UnsettlementInvoicesBean>() {
            @Override
            public void onSuccess(UnsettlementInvoicesBean unsettlementInvoicesBeans) {
                view.refreshUnSettlementInvoices(unsettlementInvoicesBeans);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void salariesSettlement(int processUnitId, String processUnitName, int processUnitType, String startDate, String endDate, List invoiceIds, List reworkInvoiceIds, String totalPrice, int totalAmount) {
        // All arguments, including the two raw id lists, go to the repository as given; the
        // settlement result is forwarded whole.
        taskRepository.settlementSalaries(processUnitId, processUnitName, processUnitType, startDate, endDate, invoiceIds, reworkInvoiceIds, totalPrice, totalAmount, new CallBackProxy<CustomBaseResult<WageSettlementBean>
                , WageSettlementBean>(new NormalCallBack<WageSettlementBean>() {
            @Override
            public void onSuccess(WageSettlementBean wageSettlementBean) {
                view.refreshSalariesSettlement(wageSettlementBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getProcessUnits(int type) {
        // type is passed straight to the repository, and only the rows list of the result reaches
        // the View.
        taskRepository.getWorkingUnits(type, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBeans) {
                view.refreshProcessUnits(processUnitsBeans.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPrintData(int printType, int settlementId) {
        // WORKING_TYPE_RANCHANG uses printRanse and any other value uses printSalaries; both
        // results go to the same refreshPrintData.
        if (printType == Constants.WORKING_TYPE_RANCHANG) {
            taskRepository.printRanse(settlementId, new CallBackProxy<CustomBaseResult<PrintSalariesBean>
                    , PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
                @Override
                public void onSuccess(PrintSalariesBean printData) {
                    view.refreshPrintData(printData);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        } else {
            taskRepository.printSalaries(settlementId, new CallBackProxy<CustomBaseResult<PrintSalariesBean>
                    , PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
                @Override
                public void onSuccess(PrintSalariesBean printData) {
                    view.refreshPrintData(printData);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        }

    }
}
