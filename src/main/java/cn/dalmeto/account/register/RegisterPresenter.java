/*
 * Drives the registration screen. It asks NetTaskRepository for a "signup" SMS code and for
 * account creation; on success it shows a top toast and then either refreshes the view's code
 * control or routes to /account/login. It also builds the registration prompt as a SpannableString
 * with two tappable, primary-colored ranges, which open the user-agreement and privacy pages
 * through UserAgreementSpan and PrivacySpan. Several methods cast the view to RegisterActivity, so
 * the view given to the constructor must be that activity.
 */
package cn.dalmeto.account.register;

import android.text.SpannableString;
import android.text.Spanned;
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
import cn.dalmeto.account.data.bean.RegisterBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterPresenter extends Presenter implements RegisterContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Kept as the contract type but cast to RegisterActivity wherever resources or
     * refreshVerifyCode are needed.
     */
    private final RegisterContract.View view;

    public RegisterPresenter(NetTaskRepository taskRepository, RegisterContract.View view) {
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

        // The trailing {} makes the CallBackProxy an anonymous subclass, so its type arguments
        // stay readable through reflection on its generic superclass.
        taskRepository.getSmsCode(phone, "signup", new CallBackProxy<CustomBaseResult<LoginBean>, LoginBean>(new NormalCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The toast is shown before the cast and refresh; a view that is not a
                // RegisterActivity makes the cast throw ClassCastException.
                CustomToast.showTopSuccess("验证码已下发到您的手机");
                ((RegisterActivity) view).refreshVerifyCode();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void register(String account, String password, String verifyCode) {
        // Account, password and code go to the repository unchanged, and the result comes back
        // through the same proxy-wrapped callback pattern used for the SMS code.
        taskRepository.register(account, password, verifyCode, new CallBackProxy<CustomBaseResult<RegisterBean>, RegisterBean>(new NormalCallBack<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean registerBean) {
                CustomToast.showTopSuccess("恭喜您成为示例应用用户！开始登录体验吧");
                // A successful signup routes to /account/login with no extras.
                ARouter.getInstance().build("/account/login").navigation();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    /**
     * 生成可点击的字符串
     */
    public SpannableString getClickableSpan() {
        //获取文本
        String s = ((RegisterActivity) view).getResources().getString(R.string.register_prompt);
        // Offsets below index into the text of R.string.register_prompt, so they must change
        // whenever that text changes.
        SpannableString spannableString = new SpannableString(s);
        //单击事件实现
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        // The range 48 to 52 is end-exclusive, so it covers 4 characters. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span, and setSpan throws if the prompt is
        // shorter than the end offset.
        spannableString.setSpan(userAgreementSpan, 48, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span shares the clickable range, so the tappable words show in colorPrimary.
        spannableString.setSpan(new ForegroundColorSpan(((RegisterActivity) view).getResources().getColor(R.color.colorPrimary)), 48, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        PrivacySpan privacySpan = new PrivacySpan(this);
        // The second range, 53 to 57, starts one character after the first range ends, which
        // leaves index 52 unstyled between the two links.
        spannableString.setSpan(privacySpan,53,57,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(((RegisterActivity) view).getResources().getColor(R.color.colorPrimary)), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // ClickableSpan only receives taps when the TextView showing this string has a
        // LinkMovementMethod set.
        return spannableString;
    }


}
