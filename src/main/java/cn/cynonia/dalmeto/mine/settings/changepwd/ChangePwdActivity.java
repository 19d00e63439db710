/*
 * Shows a change-password form and, when the title's right-hand action is tapped, reads the old,
 * new and repeated password fields and checks them in a fixed order. Only input that passes every
 * check is handed to ChangePwdPresenter, which sends the request and handles the result. initView
 * must run before any click, because it creates both the binding and the presenter that onClick
 * uses.
 */
package cn.cynonia.dalmeto.mine.settings.changepwd;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActChangePwdBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc page of change password.
 */
@Route(path = "/shell/change-pwd")
public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.View {

    private ActChangePwdBinding changePwdBinding;
    private ChangePwdPresenter changePwdPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_change_pwd);
        // The binding is taken from middleView after the layout has been added on the previous
        // line, so the two calls must stay in this order.
        changePwdBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.change_pwd));
        showTitleRight(getString(R.string.complete));
        // The presenter gets this activity as its view, so its loading indicator and result
        // handling act on this page.
        changePwdPresenter = new ChangePwdPresenter(NetTaskRepository.getInstance(), this);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        // Only the right-hand title action is handled here, after the base class has seen the
        // click.
        if (view.getId() == R.id.tv_title_right) {
            // Each field is trimmed, so input made only of spaces counts as empty and surrounding
            // spaces are never sent.
            String oldPassword = changePwdBinding.metChangePwdOld.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword)) {
                CustomToast.showTopWarning("请输入旧密码");
                return;
            }
            String newPassword = changePwdBinding.metChangePwdNew.getText().toString().trim();
            if (TextUtils.isEmpty(newPassword)) {
                CustomToast.showTopWarning("请输入新密码");
                return;
            }
            String ensurePassword = changePwdBinding.metChangePwdEnsure.getText().toString().trim();
            if (TextUtils.isEmpty(ensurePassword)) {
                CustomToast.showTopWarning("请再次输入新密码");
                return;
            }
            // The comparison uses the trimmed values, so "abc " and "abc" count as the same.
            if (!newPassword.equals(ensurePassword)) {
                CustomToast.showTopWarning("两次新密码输入不一致");
                return;
            }
            // The checks stop at the first failure, so the user sees only one warning at a time.
            if (oldPassword.equals(newPassword)) {
                CustomToast.showTopWarning("新密码不能和旧密码一样");
                return;
            }

            // This is reached only when all three fields are filled, the two new entries match and
            // the new password differs from the old one.
            changePwdPresenter.changePassword(oldPassword, newPassword);
        }
    }
}
