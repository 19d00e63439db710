/*
 * Performs the network side of the forgot-password flow through NetTaskRepository and reports
 * results through toasts and navigation. getVerificationCode requests an SMS code tagged
 * "reset_password" and, on success, calls back into the activity to start its countdown.
 * resetPassword sends phone, code and new password, then routes to login on success. Both calls
 * show the ApiException message as a top error toast. getClickableSpan builds the prompt text with
 * two colored, clickable ranges that open the agreement and privacy pages.
 */
package cn.dalmeto.account.forgetpassword.verification;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.data.bean.CustomBaseResult;
import cn.dalmeto.account.data.bean.LoginBean;
import cn.dalmeto.account.data.bean.SmsCodeBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPwdPresenter extends Presenter implements ForgetPwdContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ForgetPwdContract.View view;

    /**
     * The view goes to the base presenter and is also kept here for the casts below. Those casts
     * require it to be a ForgetPwdActivity, or they throw ClassCastException.
     */
    public ForgetPwdPresenter(NetTaskRepository taskRepository, ForgetPwdContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void start() {
        super.start();
    }


    @Override
    public void getVerificationCode(String phone) {
        // The callback is typed against the CustomBaseResult envelope with SmsCodeBean as payload,
        // and "reset_password" fixes the purpose sent with this request.
        taskRepository.getSmsCode(phone, "reset_password", new CallBackProxy<CustomBaseResult<SmsCodeBean>, SmsCodeBean>(
                new NormalCallBack<SmsCodeBean>() {

                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(SmsCodeBean smsCodeBean) {
                        // The countdown starts only after the request succeeds, so a failed send
                        // leaves the button clickable for a retry.
                        CustomToast.showTopSuccess("验证码已下发到您的手机");
                        ((ForgetPwdActivity) view).refreshVerifyCode();
                    }
                }) {
        });
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        // On success the returned LoginBean is not read; the user is simply routed to the login
        // screen.
        taskRepository.resetPassword(phone, code, password, new CallBackProxy<CustomBaseResult<LoginBean>, LoginBean>(
                new NormalCallBack<LoginBean>() {

                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(LoginBean data) {
                        ARouter.getInstance().build("/account/login").navigation();
                    }
                }) {
        });
    }

    public SpannableString getClickableSpan() {
        // The span offsets below are fixed character positions in the register_prompt text.
        // Changing its wording shifts the clickable ranges, and text shorter than 57 characters
        // makes setSpan throw.
        SpannableString spanStr = new SpannableString(((ForgetPwdActivity) view).getResources().getString(R.string.register_prompt));

        // The ranges are end-exclusive, so 48–52 and 53–57 each cover four characters and leave
        // character 52 between them plain. Each range gets a click span plus a color span.
        spanStr.setSpan(new UserAgreementSpan(this), 48, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(((ForgetPwdActivity) view).getResources().getColor(R.color.colorPrimary)), 48, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new PrivacyPolicySpan(this), 53, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(((ForgetPwdActivity) view).getResources().getColor(R.color.colorPrimary)), 53, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;

    }

}
