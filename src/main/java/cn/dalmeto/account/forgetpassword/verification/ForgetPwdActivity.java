/*
 * Runs the screen where a user requests an SMS code for a phone number and then moves on to the
 * reset step. initView binds the layout, makes this activity the click listener and creates the
 * presenter that sends the network request. onClick checks the fields, then either asks the
 * presenter for a code or routes to the reset screen with phone and captcha as extras. When the
 * presenter reports that a code was sent, refreshVerifyCode runs a one-second countdown on the
 * code button and keeps it in mDisposable so that onDestroy can stop it.
 */
package cn.dalmeto.account.forgetpassword.verification;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.databinding.ActForgetPwdBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/forget-passwd")
public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    /**
     * Subscription of the running countdown. It is null until the first code is sent and is
     * reassigned on each refreshVerifyCode call.
     */
    private Disposable mDisposable;
    /**
     * 设置验证码倒计时
     */
    private int count = 60;
    /**
     * Created in initView, and every view access below goes through it, so initView must run
     * before onClick or refreshVerifyCode.
     */
    private ActForgetPwdBinding forgetPwdBinding;
    private ForgetPwdPresenter forgetPwdPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Lets ARouter fill any route-injected fields from the launching extras before the views
        // are set up.
        ARouter.getInstance().inject(this);

        hideToolbar();
        addMiddleView(R.layout.act_forget_pwd);
        // Binds the view that addMiddleView has just populated, so this call must come after it.
        forgetPwdBinding = DataBindingUtil.bind(this.middleView);

        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        forgetPwdBinding.tvGetVerifyCode.setOnClickListener(this);
        forgetPwdBinding.tvForgetCancel.setOnClickListener(this);
        forgetPwdBinding.tvForgetEnsure.setOnClickListener(this);
        // All three callbacks are empty, so changes to this field trigger nothing.
        forgetPwdBinding.tvForgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The presenter keeps this activity as its view and later casts it back to call
        // refreshVerifyCode.
        forgetPwdPresenter = new ForgetPwdPresenter(NetTaskRepository.getInstance(), this);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The base handling runs first, and the id checks below act only on this screen's three
        // buttons.
        super.onClick(v);
        if (v.getId() == R.id.tv_forget_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_get_verify_code) {
            // The input is trimmed, so a field holding only spaces counts as empty and shows the
            // warning instead of sending a request.
            String phoneStr = forgetPwdBinding.metForgetPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phoneStr)) {
                CustomToast.showTopWarning("请输入可用手机号");
                return;
            }
            // This only requests the code. The countdown starts later, when the presenter's
            // success callback calls refreshVerifyCode.
            forgetPwdPresenter.getVerificationCode(phoneStr);
        } else if (v.getId() == R.id.tv_forget_ensure) {
            // The fields are checked in order, phone first, and the first empty one stops the flow
            // with its own warning.
            String phoneStr = forgetPwdBinding.metForgetPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phoneStr)) {
                CustomToast.showTopWarning("请输入可用手机号");
                return;
            }
            String codeStr = forgetPwdBinding.metForgetVerification.getText().toString().trim();
            if (TextUtils.isEmpty(codeStr)) {
                CustomToast.showTopWarning("请输入验证码");
                return;
            }
            // The code is not checked here; phone and code go as string extras to the reset route,
            // which handles the rest.
            ARouter.getInstance()
                    .build("/account/reset-passwd")
                    .withString("phone", phoneStr)
                    .withString("captcha", codeStr)
                    .navigation();
        }
    }

    /**
     * 无下划线的链接，点击后打开网页
     */
    public static class NoUnderLineSpan extends URLSpan {

        /**
         * Kept alongside targetType so that onClick can forward both to the web route.
         */
        private String url;
        private String targetType;

        public NoUnderLineSpan(String url, String targetType) {
            super(url);
            this.url = url;
            this.targetType = targetType;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base styling is applied first and then overridden: the underline is removed and
            // a fixed color is set.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#00B2EE"));
        }

        @SingleClick
        @Override
        public void onClick(View widget) {
            // Instead of URLSpan's default opening of the URL, a tap navigates to the in-app web
            // route.
            ARouter.getInstance()
                    .build("/shell/web")
                    .withString("url", url)
                    .withString("targetType", targetType)
                    .navigation();
        }
    }


    @Override
    public void refreshVerifyCode() {
        // intervalRange(0, count, 0, 1, SECONDS) emits 0 to count-1, the first value at once and
        // then one per second. With count 60 the map turns these into 60, 59 … 1, so the label
        // counts down from 60s to 1s and completes about 59 seconds after the start.
        mDisposable = Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return count - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick disables the button again, so it cannot start another request
                        // while the countdown runs.
                        forgetPwdBinding.tvGetVerifyCode.setFocusable(false);
                        forgetPwdBinding.tvGetVerifyCode.setClickable(false);
                        forgetPwdBinding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.grey));
                        forgetPwdBinding.tvGetVerifyCode.setText(getResources().getString(R.string.resend) + "(" + aLong + "s)");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs only on normal completion, not on dispose, so a countdown
                        // disposed early leaves the button in its greyed state.
                        forgetPwdBinding.tvGetVerifyCode.setFocusable(true);
                        forgetPwdBinding.tvGetVerifyCode.setClickable(true);
                        forgetPwdBinding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.bg_tab));
                        forgetPwdBinding.tvGetVerifyCode.setText(getResources().getString(R.string.get_verify_code));
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer callbacks from touching the binding after destruction. The
        // field is null when no code was ever requested.
        if (mDisposable != null)
            mDisposable.dispose();
    }


}
