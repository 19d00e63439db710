/*
 * Presenter for the payment screen that asks NetTaskRepository for the plan list and for a payment
 * order, each time passing a CallBackProxy that wraps a NormalCallBack. Only successful results
 * reach the PayContract.View; both onError handlers are empty, so after a failure the view is not
 * updated.
 */
package cn.cynonia.dalmeto.mine.profile.main.pay;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PaymentPlanBean;

public class PayPresenter extends Presenter implements PayContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final PayContract.View view;

    public PayPresenter(NetTaskRepository taskRepository, PayContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPaymentPlan() {
        taskRepository.getPaymentPlan(new CallBackProxy<CustomBaseResult<PaymentPlanBean>,
                PaymentPlanBean>(new NormalCallBack<PaymentPlanBean>() {
            @Override
            public void onSuccess(PaymentPlanBean paymentPlanBean) {
                // A missing result or missing rows leave the view untouched, so refreshPaymentPlan
                // is only called with a non-null list.
                if (paymentPlanBean == null || paymentPlanBean.rows == null)
                    return;
                view.refreshPaymentPlan(paymentPlanBean.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }

    @Override
    public void payment(String planId, int payType, String remark, String pay_amount, String callbackUrl) {
        taskRepository.payment(planId, payType, remark, pay_amount, callbackUrl, new CallBackProxy<CustomBaseResult<PaymentBean>,
                PaymentBean>(new NormalCallBack<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean paymentBean) {
                // pay_amount is parsed as a decimal, so "0", "0.0" and "0.00" all count as zero,
                // and a zero amount produces no refreshPayment call.
                if (Double.parseDouble(pay_amount) != 0d) {
                    view.refreshPayment(paymentBean);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }
}
