package cn.cynonia.dalmeto.mine.settings.buyprinter;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PrinterDepositBean;

/**
 * Contract for buying a printer with a deposit: the presenter reads the enterprise's deposit and
 * places the deposit order, the view shows the amount and pays the order.
 */
public interface BuyPrinterContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getPrinterDeposit();

        void printerDepositPay(String gatewayType, String totalAmount, String receiverName, String receiverPhone,
                               String receiverSecondPhone, String receiverAddress);
    }

    interface View extends BaseContract.View {

        void refreshPrinterDeposit(PrinterDepositBean depositBean);

        void refreshPayment(PaymentBean paymentBean);
    }
}
