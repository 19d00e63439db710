/*
 * Makes a range of text clickable so that a tap opens the in-app "/shell/web" route with a fixed
 * url, targetType "base" and a user-agreement title. It keeps ClickableSpan's default link
 * drawing, and getClickableSpan attaches it to the prompt text.
 */
package cn.dalmeto.account.forgetpassword.verification;

import android.text.style.ClickableSpan;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import com.alibaba.android.arouter.launcher.ARouter;

class UserAgreementSpan extends ClickableSpan {

    final ForgetPwdPresenter presenter;

    UserAgreementSpan(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @SingleClick
    @Override
    public void onClick(View widget) {
        ARouter.getInstance()
                .build("/shell/web")
                .withString("url", "用户协议还没有写")
                .withString("targetType", "base")
                .withString("title", "用户协议")
                .navigation();
    }

}
