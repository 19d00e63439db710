/*
 * Declares both sides of this step: the view exposes a hook that starts its resend countdown, and
 * the presenter offers code requests and password reset.
 */
package cn.dalmeto.account.forgetpassword.verification;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ForgetPwdContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshVerifyCode();
    }

    interface Presenter extends BaseContract.Presenter{
        void getVerificationCode(String phone);

        void resetPassword(String phone, String code, String password);
    }
}
