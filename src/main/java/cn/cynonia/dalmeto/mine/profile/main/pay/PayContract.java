/*
 * Defines the MVP contract for the payment screen. The presenter loads the plan list and requests
 * a payment order, and the view receives the plan rows and the gateway-specific payment data.
 */
package cn.cynonia.dalmeto.mine.profile.main.pay;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PaymentPlanBean;

import java.util.List;

public interface PayContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getPaymentPlan();

        /**
         * totalFee, payFee and remainFee receive the activity's price, payAmount and
         * discountAmount, all as decimal strings.
         */
        void payment(String gatewayType, int planType, String totalFee, String payFee, String remainFee);
    }

    interface View extends BaseContract.View {

        void refreshPaymentPlan(List<PaymentPlanBean.RowsBean> rows);

        void refreshPayment(PaymentBean data);
    }
}
