/*
 * Registration screen. It binds the act_register layout, passes clicks through SingleClickAspect
 * into onClick_aroundBody0, and sends register and verification-code requests to
 * RegisterPresenter. Registration goes ahead only after the privacy, phone, password and code
 * checks pass; other clicks use ARouter to open login or a web page for the privacy or user
 * agreement. refreshVerifyCode runs a countdown on the get-code button with an RxJava interval,
 * kept in mDisposable so onDestroy can stop it. NoUnderLineSpan is a link span drawn without an
 * underline that opens its URL in the web route.
 */
package cn.dalmeto.account.register;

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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.databinding.ActRegisterBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/account/register")
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Static description of onClick's execution. It is set once in ajc$preClinit and reused by
     * each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private int countryCode = 86;
    /**
     * Countdown length in seconds; refreshVerifyCode shows count values, from 60 down to 1.
     */
    private int count = 60;
    private RegisterPresenter registerPresenter; //网络请求
    private ActRegisterBinding registerBinding;
    /**
     * Current countdown subscription, assigned by each refreshVerifyCode and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before the first click.
        ajc$preClinit();
    }

    // static join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.dalmeto.account.register.RegisterActivity",
                        "android.view.View", "view", "", "void"), 89);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        hideToolbar();
        addMiddleView(R.layout.act_register);
        // The binding is taken from middleView, so it must come after addMiddleView. Every click
        // listener below is this activity, which routes clicks through onClick.
        registerBinding = DataBindingUtil.bind(middleView);
        registerBinding.tvGetVerifyCode.setOnClickListener(this);
        registerBinding.tvRegister.setOnClickListener(this);
        registerBinding.tvRegisterLogin.setOnClickListener(this);
        registerBinding.tvPrivacy.setOnClickListener(this);
        registerBinding.tvUseragent.setOnClickListener(this);

        // All three watcher methods are empty, so editing the phone number triggers nothing here.
        registerBinding.tvRegisterPhone.addTextChangedListener(new TextWatcher() {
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
        // Created last; clicks that reach onClick_aroundBody0 need both it and the binding.
        registerPresenter = new RegisterPresenter(NetTaskRepository.getInstance(), this); //网络请求
    }

    /**
     * Click body that the closure runs once SingleClickAspect lets the click through. It is
     * static, so it receives the activity as an argument. BaseActivity's click handling runs first
     * through super$onClick, then the view id picks one branch.
     */
    static final void onClick_aroundBody0(RegisterActivity activity, View view, JoinPoint joinPoint) {
        activity.super$onClick(view);
        if (view.getId() == R.id.tv_register) { //注册
            // Checks run in order: privacy box, phone, password, code. The first failure shows a
            // warning and stops. Only emptiness after trimming is checked, plus a six-character
            // minimum for the password.
            if (!activity.registerBinding.cbPrivacy.isChecked()) {
                CustomToast.showTopWarning("请写阅读勾选隐私协议");
                return;
            }
            String metRegisterPhone = activity.registerBinding.metRegisterPhone.getText().toString().trim();
            if (TextUtils.isEmpty(metRegisterPhone)) {
                CustomToast.showTopWarning("请输入可用手机号");
                return;
            }
            String metRegisterPassword = activity.registerBinding.metRegisterPassword.getText().toString().trim();
            // Trimming happens first, so " 12345 " counts as five characters and is rejected.
            if (TextUtils.isEmpty(metRegisterPassword) || metRegisterPassword.length() < 6) {
                CustomToast.showTopWarning("请输入至少6位数密码");
                return;
            }
            String metRegisterVerification = activity.registerBinding.metRegisterVerification.getText().toString().trim();
            if (TextUtils.isEmpty(metRegisterVerification)) {
                CustomToast.showTopWarning("请输入验证码");
                return;
            }
            // The trimmed texts are what get sent.
            activity.registerPresenter.register(metRegisterPhone, metRegisterPassword, metRegisterVerification);
        } else if (view.getId() == R.id.tv_get_verify_code) { //验证码
            // Only emptiness is checked here; the button's countdown starts only when
            // refreshVerifyCode is called.
            String metRegisterPhone = activity.registerBinding.metRegisterPhone.getText().toString().trim();
            if (TextUtils.isEmpty(metRegisterPhone)) {
                CustomToast.showTopWarning("请输入可用手机号");
                return;
            }
            activity.registerPresenter.getVerificationCode(metRegisterPhone);
        } else if (view.getId() == R.id.tv_register_login) { //登录
            // Opens the login route without finishing this screen.
            ARouter.getInstance().build("/account/login").navigation();
        } else if (view.getId() == R.id.tv_privacy) { //隐私协议
            // Both agreement links open the same web route, each with a different url extra.
            ARouter.getInstance().build("/shell/web")
                    .withString("url", "http://app-site.example/privacy.html")
                    .navigation();
        } else if (view.getId() == R.id.tv_useragent) { // 用户协议
            ARouter.getInstance().build("/shell/web")
                    .withString("url", "http://app-site.example/agreement.html")
                    .navigation();
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Pairs the static onClick description with this activity as both this and target, and
            // the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run reads this array by position: activity, view, then join point.
            Object[] closureState = {this, view, joinPoint};
            // hands the click body to SingleClickAspect
            aspect.aroundJoinPoint(new RegisterActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged, checked ones included, since
            // onClick cannot declare them.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshVerifyCode() {
        // intervalRange(0, count, 0, 1, SECONDS) emits 0 to count-1, one second apart and starting
        // at once. map turns these into count down to 1, so with count 60 the values are 60, 59,
        // ..., 1.
        mDisposable = Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> count - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // While counting, the button cannot be clicked and shows the resend text
                        // with the seconds left, such as "(42s)".
                        registerBinding.tvGetVerifyCode.setFocusable(false);
                        registerBinding.tvGetVerifyCode.setClickable(false);
                        registerBinding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.grey));
                        registerBinding.tvGetVerifyCode.setText(getResources().getString(R.string.resend) + "(" + aLong + "s)");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the last tick the button is clickable again, with its normal color
                        // and text.
                        registerBinding.tvGetVerifyCode.setFocusable(true);
                        registerBinding.tvGetVerifyCode.setClickable(true);
                        registerBinding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.bg_tab));
                        registerBinding.tvGetVerifyCode.setText(getResources().getString(R.string.get_verify_code));
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is null if no countdown was ever started. Disposing it stops updates to the
        // views of the destroyed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Link span that keeps a url and a target type, draws in a fixed color without an underline,
     * and on click opens the web route with both values as extras.
     */
    public static class NoUnderLineSpan extends URLSpan {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private String targetType;
        private String url;

        static {
            ajc$preClinit();
        }

        // static join point describing onClick for the click aspect
        private static void ajc$preClinit() {
            Factory factory = new Factory("RegisterActivity.java", NoUnderLineSpan.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "cn.dalmeto.account.register.RegisterActivity$NoUnderLineSpan",
                            "android.view.View", "widget", "", "void"), 217);
        }

        /**
         * Keeps its own url field beside URLSpan's, and the click body reads that field directly.
         */
        public NoUnderLineSpan(String url, String targetType) {
            super(url);
            this.url = url;
            this.targetType = targetType;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Base drawing runs first, then the underline and link color are overridden.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);

            ds.setColor(Color.parseColor("#00B2EE"));
        }

        /**
         * Static body that the closure calls. It ignores the widget and passes url and targetType
         * as extras to the "/shell/web" route.
         */
        static final void onClick_aroundBody0(NoUnderLineSpan span, View widget, JoinPoint joinPoint) {
            ARouter.getInstance().build("/shell/web").withString("url", span.url).withString("targetType", span.targetType).navigation();
        }

        @SingleClick
        @Override
        public void onClick(View widget) {
            try {
                // Same aspect path as the activity's onClick: build the join point, pack the state
                // in the order the closure reads it, then call the aspect.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] closureState = {this, widget, joinPoint};
                // hands the click body to SingleClickAspect
                aspect.aroundJoinPoint(new RegisterActivity$NoUnderLineSpan$AjcClosure1(closureState)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        // rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Lets the static click body call BaseActivity's onClick on the given activity.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

}
