package cn.cynonia.dalmeto.mine.settings.buyprinter;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PrinterDepositBean;

/**
 * Loads the printer deposit and places the deposit order for BuyPrinterActivity.
 */
public class BuyPrinterPresenter extends Presenter implements BuyPrinterContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final BuyPrinterContract.View view;

    public BuyPrinterPresenter(NetTaskRepository taskRepository, BuyPrinterContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPrinterDeposit() {
        taskRepository.getPrinterDeposit(new CallBackProxy<CustomBaseResult<PrinterDepositBean>, PrinterDepositBean>(
                new NormalCallBack<PrinterDepositBean>() {
                    @Override
                    public void onSuccess(PrinterDepositBean depositBean) {
                        if (depositBean != null) {
                            view.refreshPrinterDeposit(depositBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError(e.getMsg());
                    }
                }) {
        });
    }

    @Override
    public void printerDepositPay(String gatewayType, String totalAmount, String receiverName, String receiverPhone,
                                  String receiverSecondPhone, String receiverAddress) {
        view.showLoading("");
        taskRepository.printerDepositPay(gatewayType, totalAmount, receiverName, receiverPhone, receiverSecondPhone,
                receiverAddress, new CallBackProxy<CustomBaseResult<PaymentBean>, PaymentBean>(new NormalCallBack<PaymentBean>() {
                    @Override
                    public void onSuccess(PaymentBean paymentBean) {
                        view.dismissLoading();
                        view.refreshPayment(paymentBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                        CustomToast.showTopError(e.getMsg());
                    }
                }) {
        });
    }
}
