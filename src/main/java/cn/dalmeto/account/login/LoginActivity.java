/*
 * Shows the phone-and-password login screen routed at /account/login and turns its clicks into
 * either a login request or navigation. initView must run first: it injects route extras, binds
 * act_login, wires the clickable views to onClick and creates the LoginPresenter that onClick
 * later uses. A login click is checked locally, URL-encoded and handed to the presenter, which
 * closes this activity itself on success. The other clicks open registration, password recovery,
 * sub-account login or a web page.
 */
package cn.dalmeto.account.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.databinding.ActLoginBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLEncoder;

@Route(path = "/account/login")
public class LoginActivity extends BaseActivity implements LoginContract.View {
    private ActLoginBinding loginBinding;
    private LoginPresenter loginPresenter;
    /**
     * Filled from the "phone" extra by the inject call in initView; null when the extra is absent.
     */
    @Autowired
    public String phone;

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        addMiddleView(R.layout.act_login);
        // Every listener registration below dereferences loginBinding, so binding has to come
        // before them.
        loginBinding = DataBindingUtil.bind(middleView);
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvLoginForgetPassword.setOnClickListener(this);
        loginBinding.tvLoginRegister.setOnClickListener(this);
        loginBinding.tvLoginSubAccount.setOnClickListener(this);
        loginBinding.tvPrivacy.setOnClickListener(this);
        loginBinding.tvUseragent.setOnClickListener(this);

        // The presenter gets this activity as its view and later casts it back to LoginActivity to
        // finish it, so this view must stay a LoginActivity.
        loginPresenter = new LoginPresenter(NetTaskRepository.getInstance(), this);

        hideToolbar();

        loginBinding.metPassword.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * @param v 点击拦截事件
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_login) {
            String account = loginBinding.metPhone.getText().toString().trim();
            String password = loginBinding.metPassword.getText().toString().trim();

            // Checks stop at the first failure, in this order: empty account, empty password,
            // unticked privacy box; each shows one warning and sends nothing. Inputs are trimmed
            // first, so "  " counts as empty.
            if (TextUtils.isEmpty(account)) {
                CustomToast.showTopWarning("用户名不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                CustomToast.showTopWarning("密码不能为空");
                return;
            }
            if (!loginBinding.cbPrivacy.isChecked()) {
                CustomToast.showTopWarning("请写阅读勾选隐私协议");
                return;
            }

            // URLEncoder.encode uses the platform default charset and form-style escaping, e.g. "a
            // b&c" becomes "a+b%26c", so the presenter receives already encoded strings.
            loginPresenter.login(URLEncoder.encode(account), URLEncoder.encode(password));
        } else if (v.getId() == R.id.tv_login_register) {
            ARouter.getInstance().build("/account/register").navigation();
        } else if (v.getId() == R.id.tv_login_forget_password) {
            ARouter.getInstance().build("/account/forget-passwd").navigation();
        } else if (v.getId() == R.id.tv_login_sub_account) {
            // This screen is finished before the sub-account screen opens; that screen's back
            // action routes to /account/login again instead of returning here.
            finish();
            ARouter.getInstance().build("/account/login-sub").navigation();
        } else if (v.getId() == R.id.tv_privacy) {
            // Both web links use the same /shell/web route and differ only in the url extra.
            ARouter.getInstance()
                    .build("/shell/web")
                    .withString("url", "http://app.example/privacy.html")
                    .navigation();
        } else if (v.getId() == R.id.tv_useragent) {
            ARouter.getInstance()
                    .build("/shell/web")
                    .withString("url", "http://app.example/agreement.html")
                    .navigation();
        }
    }

    @Override
    public void onBackPressed() {
        // Not calling super skips the default back handling, leaving the base class's exit() to
        // decide what back does.
        exit();
    }
}
