/*
 * Lets the user buy a plan for the system's validity period, paying through Alipay or WeChat Pay.
 * The presenter fetches plans on every resume, and PayFormAdapter shows them. Picking a row calls
 * dataChange and switching gateway calls calPay; both recompute price, discount and amount due
 * against the current plan held in payPlanBean. Tapping pay sends these values to the presenter,
 * whose answer arrives in refreshPayment and is handed to the chosen SDK. Alipay results come back
 * through mHandler.
 */
package cn.cynonia.dalmeto.mine.profile.main.pay;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PaymentPlanBean;
import cn.cynonia.dalmeto.databinding.ActPayBinding;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 支付
 */
@Route(path = "/shell/pay")
public class PayActivity extends BaseActivity implements PayContract.View, PayFormAdapter.DataListener {
    private ActPayBinding payBinding;
    private PayFormAdapter adapter;
    /**
     * Backing list shared with the adapter. refreshPaymentPlan changes it in place so the adapter
     * sees the new rows.
     */
    private List<PaymentPlanBean.RowsBean> data = new ArrayList<>();
    private PayPresenter payPresenter;
    private IWXAPI api;
    /*
    alipay: alipay_app,
    wx: weixin_tenpay_app
    * */
    private String gatewayType;
    private BroadcastReceiver wxReceiver;
    /**
     * Full price of the selected plan as a decimal string. payAmount and discountAmount are also
     * kept as strings and parsed with Double.parseDouble whenever they are compared.
     */
    private String price = "0.00";
    /**
     * -1 means no plan has been picked yet; onClick refuses to pay until dataChange sets a value.
     */
    private int planType = -1;

    private String payAmount = "0.00";
    private String discountAmount = "0.00";

    /*支付宝配置*/

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success and closes the screen. Any other status
                    // keeps the user here with a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CustomToast.showTopSuccess(getString(R.string.pay_success));
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CustomToast.showTopWarning(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Autowired
    CurrentPayPlanBean payPlanBean;


    /**
     * Creates the WeChat API object used by refreshPayment and registers the app. It also
     * registers a receiver that repeats the registration when the WeChat refresh broadcast
     * arrives. The receiver object is created only once, and onDestroy unregisters it.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (wxReceiver == null) {
            wxReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
        }
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to come first because payPlanBean is read a few lines below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_pay);
        payBinding = DataBindingUtil.bind(middleView);
        showTitle("系统使用有效期");
        payBinding.tvPay.setOnClickListener(this);

        adapter = new PayFormAdapter(new LinearLayoutHelper(), data);
        adapter.setDataListener(this);
        payBinding.rcvPay.setAdapter(adapter);
        ListUtil.setLayoutManager(this, payBinding.rcvPay);
        payPresenter = new PayPresenter(NetTaskRepository.getInstance(), this);

        /*默认第一个支付宝是选中的*/
        payBinding.rbAli.setChecked(true);
        // Set by hand to match rbAli, because setChecked runs before the change listener is
        // attached and so does not update gatewayType.
        gatewayType = "alipay_app";
        // Skipped when no current plan or no end time was passed in, leaving the expiry text
        // empty.
        if (payPlanBean != null && StringUtil.isNotEmpty(payPlanBean.end_time)) {
            payBinding.tvExpiryDate.setText("当前账号有效期为: " + DataUtil.splitStr(payPlanBean.end_time, " "));
        }

        regToWx();

        payBinding.rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {

                    case R.id.rb_ali:
                        gatewayType = "alipay_app";
                        break;

                    case R.id.rb_wechat:
                        gatewayType = "weixin_tenpay_app";
                        break;

                    default:
                        break;
                }

                // Refreshes the price and discount prompt from the current plan selection after
                // every gateway change.
                calPay();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, so the plan list is reloaded on first show and again after
        // returning from another screen or app.
        payPresenter.getPaymentPlan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxReceiver != null) {
            // Clearing the field keeps a second onDestroy path from unregistering the same
            // receiver twice.
            unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
    }

    @Override
    public void refreshPayment(PaymentBean paymentBean) {
        // Dispatches on the gateway selected at the moment the payment data arrives.
        if ("alipay_app".equals(gatewayType)) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    // The map returned by payV2 is posted to mHandler as SDK_PAY_FLAG, so the
                    // result is read on the handler's thread.
                    Map<String, String> result = alipay.payV2(paymentBean.order_string, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if ("weixin_tenpay_app".equals(gatewayType)) {
            // Copies the server-signed prepay fields one to one into the WeChat request; package_
            // maps to packageValue.
            PayReq req = new PayReq();
            req.appId = paymentBean.appid;
            req.partnerId = paymentBean.partnerid;
            req.prepayId = paymentBean.prepayid;
            req.packageValue = paymentBean.package_;
            req.nonceStr = paymentBean.noncestr;
            req.timeStamp = paymentBean.timestamp;
            req.sign = paymentBean.sign;

            api.sendReq(req);
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_pay) {

            // Plan selection is checked before the gateway, so with neither chosen the user is
            // first asked for a plan type.
            if (planType == -1) {
                CustomToast.showTopWarning("请选择付费类型");
                return;
            }

            if (StringUtil.isEmpty(gatewayType)) {
                CustomToast.showTopWarning("请选择支付方式");
                return;
            }

            // price is the plan's full price, payAmount is what is charged after any credit, and
            // discountAmount is the credit. They fill totalFee, payFee and remainFee in that
            // order.
            payPresenter.payment(gatewayType, planType, price, payAmount, discountAmount);

        }
    }

    @Override
    public void refreshPaymentPlan(List<PaymentPlanBean.RowsBean> rows) {
        // Clearing before adding stops the list from growing on each resume. planType and price
        // keep their earlier values.
        data.clear();
        data.addAll(rows);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataChange(int currentPosition) {
        // Called by the adapter with the tapped row's index. It resets the amount due to the full
        // price and the credit to zero before calPay applies any upgrade credit.
        planType = data.get(currentPosition).plan_type;

        price = data.get(currentPosition).price;

        payAmount = price;
        discountAmount = "0.00";

        calPay();
    }

    private void calPay() {
        // Credits the unused part of the current plan only when a different plan type is picked.
        // Example: remain_days 73 and plan_price "365.00" give 73/365 = 0.2 (five decimals) × 365
        // = 73.00.
        if ((payPlanBean.plan_type != planType)) {
            /*抵扣* = 原有使用时间（剩余天）/365*原有付费档次价格*/
            discountAmount = BigDecimalUtil.formatStr(BigDecimalUtil.mul(BigDecimalUtil.div(payPlanBean.remain_days, 365F, 5), Double.parseDouble(payPlanBean.plan_price)), 2);

            /*保护措施*/
            if (Double.parseDouble(discountAmount) < 0) {
                discountAmount = "0.00";
            }

            LogUtils.INSTANCE.d("====discountAmount===" + discountAmount);
            LogUtils.INSTANCE.d("====price===" + price);

            // Caps the credit at the new price. For example, a 73.00 credit against a 50.00 plan
            // becomes 50.00, so the amount due is 0.00.
            if (Double.parseDouble(discountAmount) > Double.parseDouble(price)) {
                discountAmount = price;
            }
        }


        // Without a different plan type and a positive credit, payAmount stays as dataChange set
        // it and the prompt is cleared. For example, a 73.00 credit on a 500.00 plan gives 427.00.
        if ((payPlanBean.plan_type != planType) && Double.parseDouble(discountAmount) > 0) {
            payAmount = BigDecimalUtil.formatStr(BigDecimalUtil.sub(price, discountAmount), 2);

            /*保护措施*/
            if (Double.parseDouble(payAmount) < 0) {
                payAmount = "0.00";
            }

            payBinding.tvPayPrompt.setText("*当前套餐抵扣金额" + discountAmount + "元");
        } else {
            payBinding.tvPayPrompt.setText("");
        }


        // The amount shown is always payAmount, the figure later sent as payFee.
        payBinding.tvPrice.setText("￥" + payAmount);
    }
}
