/*
 * Shows the sub-account login screen routed at /account/login-sub, which works like the main login
 * screen but has a title back button and no privacy-box check. initView injects route extras,
 * binds act_login_sub, wires three clickable views and creates the SubLoginPresenter, which closes
 * this activity after a successful login. Both the title back button and the system back action
 * open /account/login without finishing this activity.
 */
package cn.dalmeto.account.login.subaccount;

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
import cn.dalmeto.account.databinding.ActLoginSubBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLEncoder;

@Route(path = "/account/login-sub")
public class SubLoginActivity extends BaseActivity implements SubLoginContract.View {
    private ActLoginSubBinding loginBinding;
    private SubLoginPresenter loginPresenter;
    /**
     * Filled from the "phone" extra by the inject call in initView; null when the extra is absent.
     */
    @Autowired
    public String phone;

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        addMiddleView(R.layout.act_login_sub);
        loginBinding = DataBindingUtil.bind(middleView);
        loginBinding.imgLoginTitleLeft.setOnClickListener(this);
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvLoginRegister.setOnClickListener(this);
        // The presenter later casts this view back to SubLoginActivity to finish it.
        loginPresenter = new SubLoginPresenter(NetTaskRepository.getInstance(), this);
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
     * 子帐号登录，返回时直接飞到手机号密码登录界面
     * @param v 点击事件
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens a new /account/login screen while this activity stays alive underneath it.
        if (v.getId() == R.id.img_login_title_left) {
            ARouter.getInstance().build("/account/login").navigation();
        }else if (v.getId() == R.id.tv_login) {
            String account = loginBinding.metPhone.getText().toString().trim();
            String password = loginBinding.metPassword.getText().toString().trim();

            // The first empty field, account before password, shows one warning and stops the
            // click; both are trimmed first, so "  " counts as empty.
            if (TextUtils.isEmpty(account)) {
                CustomToast.showTopWarning("用户名不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                CustomToast.showTopWarning("密码不能为空");
                return;
            }
            // Form-style encoding with the default charset, e.g. "a b&c" becomes "a+b%26c", before
            // the presenter sends them.
            loginPresenter.login(URLEncoder.encode(account), URLEncoder.encode(password));
        } else if (v.getId() == R.id.tv_login_register) {
            ARouter.getInstance().build("/account/register").navigation();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling entirely, so back never finishes this screen; it
        // opens the main login route instead.
        ARouter.getInstance().build("/account/login").navigation();
    }
}
