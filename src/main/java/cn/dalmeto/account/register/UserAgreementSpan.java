/*
 * Clickable span for the user-agreement words in the registration prompt. A tap opens the
 * /shell/web route through ARouter with a url, a "base" target type and a user-agreement title;
 * RegisterPresenter places it over characters 48 to 52.
 */
package cn.dalmeto.account.register;

import android.text.style.ClickableSpan;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import com.alibaba.android.arouter.launcher.ARouter;

class UserAgreementSpan extends ClickableSpan {

    final RegisterPresenter presenter;


    UserAgreementSpan(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @SingleClick
    @Override
    public void onClick(View widget) {

        // The extras match the ones PrivacySpan sends, so the same web route serves both pages.
        ARouter.getInstance().build("/shell/web")
                .withString("url", "用户协议还没有写")
                .withString("targetType", "base")
                .withString("title", "用户协议")
                .navigation();


    }
}
