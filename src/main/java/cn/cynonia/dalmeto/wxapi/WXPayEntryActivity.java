/*
 * Shows the pay result screen and turns WeChat payment callbacks into toasts. Each intent, the
 * first in onCreate and later ones in onNewIntent, goes to the SDK's handleIntent. The SDK then
 * calls onReq or onResp on this activity, and only pay responses are acted on.
 */
package cn.cynonia.dalmeto.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The api must exist before any handleIntent call, so onNewIntent depends on onCreate
        // having already run.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.INSTANCE.e("onPayFinish, errCode = " + resp.errCode);
        // Responses of other command types are only logged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                CustomToast.showTopSuccess(getString(R.string.pay_success));
            } else if (resp.errCode == -2) {
                CustomToast.showTopWarning(getString(R.string.pay_result_callback_msg, String.valueOf(resp.errCode)));
            }
        }
    }
}
