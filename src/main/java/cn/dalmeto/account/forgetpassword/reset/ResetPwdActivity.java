/*
 * Shows the reset-password screen for a phone number and captcha passed in the route, checks the
 * typed password, and hands all three to the presenter. initView injects the route extras, adds
 * and binds the layout, wires both buttons and builds the presenter, so every click handled later
 * has these ready. On success the presenter calls refreshReset, which opens the login route. A
 * nested span type opens a web route for a link drawn without an underline.
 */
package cn.dalmeto.account.forgetpassword.reset;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.databinding.ActResetPwdBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 重置密码
 */
@Route(path = "/account/reset-passwd")
public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {

    /**
     * 手机号
     */
    @Autowired
    String phone;

    /**
     * 验证码
     */
    @Autowired
    String captcha;

    //presenter
    private ResetPwdPresenter resetPwdPresenter;

    //view层布局
    private ActResetPwdBinding resetPwdBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first: without it phone and captcha stay null and onClick would send nulls to
        // the presenter.
        ARouter.getInstance().inject(this);//注入参数
        this.hideToolbar();
        this.addMiddleView(R.layout.act_reset_pwd);
        // Binds middleView after addMiddleView, and the listener setup and password reads below go
        // through this binding.
        resetPwdBinding = DataBindingUtil.bind(middleView);
        // Both buttons use this activity as their listener, so onClick tells them apart by view
        // id.
        resetPwdBinding.tvForgetCancel.setOnClickListener(this);
        resetPwdBinding.tvForgetEnsure.setOnClickListener(this);
        resetPwdPresenter = new ResetPwdPresenter(NetTaskRepository.getInstance(), this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_forget_cancel){ //取消
            this.finish();
        }else if(v.getId() == R.id.tv_forget_ensure){ //确定
            String newPassword = resetPwdBinding.etForgetPassword.getText().toString().trim();
            // The check runs on the trimmed text, so "  abc12  " becomes "abc12", has 5
            // characters, and is rejected, while "abc123" passes.
            if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6) {
                CustomToast.showTopWarning("请输入至少6位数密码");
                return;
            }
            String oncePassword = resetPwdBinding.etForgetPassword.getText().toString().trim();
            if(TextUtils.isEmpty(oncePassword)){
                CustomToast.showTopWarning("请再次输入密码");
                return;
            }
            if(!newPassword.equals(oncePassword)){
                CustomToast.showTopWarning("两次密码输入不一致");
                return;
            }
            //调用presenter
            resetPwdPresenter.resetPassword(phone, newPassword, captcha);
        }
    }

    /**
     * 重置密码
     */
    @Override
    public void refreshReset() {
        // Passing this activity as context ties the navigation to it; the activity is not finished
        // here.
        ARouter.getInstance().build("/account/login").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // The toast appears only once the login route has arrived, so a failed navigation
                // shows no success message.
                CustomToast.showTopSuccess("重置密码成功");
            }
        });
    }

    /**
     * 协议链接
     */
    public static class NoUnderLineSpan extends URLSpan {

        /**
         * Kept so onClick can pass the link and its target type to the web route.
         */
        private String url;
        private String targetType;

        /**
         * @param url        跳转的链接
         * @param targetType 目标类型
         */
        public NoUnderLineSpan(String url, String targetType) {
            super(url);
            this.url = url;
            this.targetType = targetType;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // This replaces URLSpan's default click, so the link opens in the app's web route with
            // url and targetType as extras.
            ARouter.getInstance().build("/shell/web").withString("url", url)
                    .withString("targetType", targetType).navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent runs first so that the underline flag and fixed colour set next override
            // its link styling.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#00B2EE"));
        }
    }
}
