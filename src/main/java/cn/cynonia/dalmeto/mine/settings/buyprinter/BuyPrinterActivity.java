package cn.cynonia.dalmeto.mine.settings.buyprinter;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PaymentBean;
import cn.cynonia.dalmeto.data.bean.PrinterDepositBean;
import cn.cynonia.dalmeto.databinding.ActBuyPrinterBinding;
import cn.cynonia.dalmeto.mine.profile.main.pay.PayResult;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

/**
 * 购买打印机: the receiver's name, phones and address, and the deposit paid the way PayActivity
 * pays (Alipay app or WeChat).
 */
@Route(path = "/shell/buy-printer")
public class BuyPrinterActivity extends BaseActivity implements BuyPrinterContract.View {
    private static final int SDK_PAY_FLAG = 1;

    private ActBuyPrinterBinding buyPrinterBinding;
    private BuyPrinterPresenter buyPrinterPresenter;
    private IWXAPI api;
    /*
    alipay: alipay_app,
    wx: weixin_tenpay_app
    * */
    private String gatewayType = "alipay_app";
    private String depositAmount = "";
    // The gateway the last deposit order was requested for.
    private String payGatewayType = "alipay_app";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 means paid; the order's real state comes from the server's notice.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    CustomToast.showTopSuccess(getString(R.string.pay_success));
                    finish();
                } else {
                    CustomToast.showTopWarning(getString(R.string.pay_failed));
                }
            }
        }
    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_buy_printer);
        buyPrinterBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.i14_buy_printer));

        // Alipay is chosen first, as on the pay screen.
        buyPrinterBinding.rbAli.setChecked(true);
        buyPrinterBinding.rgPay.setOnCheckedChangeListener((group, checkedId) ->
                gatewayType = checkedId == R.id.rb_wechat ? "weixin_tenpay_app" : "alipay_app");
        buyPrinterBinding.tvPayDeposit.setOnClickListener(this);

        buyPrinterPresenter = new BuyPrinterPresenter(NetTaskRepository.getInstance(), this);
        buyPrinterPresenter.getPrinterDeposit();
    }

    @Override
    public void refreshPrinterDeposit(PrinterDepositBean depositBean) {
        depositAmount = StringUtil.isNotEmpty(depositBean.amount) ? depositBean.amount : depositBean.total_amount;
        if (StringUtil.isNotEmpty(depositAmount)) {
            buyPrinterBinding.tvPayDeposit.setText(getString(R.string.i14_pay_deposit_amount, depositAmount));
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_pay_deposit) {
            String name = buyPrinterBinding.etInputReceiveName.getText().toString().trim();
            String phone = buyPrinterBinding.etInputPhone.getText().toString().trim();
            String secondPhone = buyPrinterBinding.etInputBkPhone.getText().toString().trim();
            String address = buyPrinterBinding.etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CustomToast.showTopWarning(getString(R.string.i14_hint_receiver_name));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                CustomToast.showTopWarning(getString(R.string.i14_hint_receiver_phone));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                CustomToast.showTopWarning(getString(R.string.i14_hint_receiver_address));
                return;
            }
            if (TextUtils.isEmpty(depositAmount)) {
                CustomToast.showTopWarning(getString(R.string.i14_no_deposit));
                return;
            }
            payGatewayType = gatewayType;
            buyPrinterPresenter.printerDepositPay(payGatewayType, depositAmount, name, phone, secondPhone, address);
        }
    }

    @Override
    public void refreshPayment(PaymentBean paymentBean) {
        if ("alipay_app".equals(payGatewayType)) {
            // The SDK call blocks, so it runs on its own thread and hands its result to mHandler.
            new Thread(() -> {
                Map<String, String> result = new PayTask(BuyPrinterActivity.this).payV2(paymentBean.order_string, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }).start();
        } else {
            // Registered with WeChat only when WeChat pays.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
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
}
