/*
 * Clickable span for the privacy-policy words in the registration prompt. A tap opens the
 * /shell/web route through ARouter with a url, a "base" target type and a privacy-policy title;
 * RegisterPresenter places it over characters 53 to 57.
 */
package cn.dalmeto.account.register;

import android.text.style.ClickableSpan;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import com.alibaba.android.arouter.launcher.ARouter;

class PrivacySpan extends ClickableSpan {

    final RegisterPresenter presenter;

    PrivacySpan(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SingleClick
    public void onClick(View widget) {
        // The three string extras are what the /shell/web route receives, and navigation() is
        // called without a context or callback.
        ARouter.getInstance().build("/shell/web")
                .withString("url", "隐私政策还没有写")
                .withString("targetType", "base")
                .withString("title", "隐私政策")
                .navigation();

    }
}
