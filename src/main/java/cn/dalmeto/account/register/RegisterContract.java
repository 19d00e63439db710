/*
 * Pairs the registration screen with its presenter. The presenter registers users and requests
 * verification codes, and the view offers refreshVerifyCode for the resend countdown.
 */
package cn.dalmeto.account.register;

import cc.dradebex.foundation.architecture.BaseContract;

public interface RegisterContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshVerifyCode();
    }

    interface Presenter extends BaseContract.Presenter {
        void register(String phone, String password, String verifyCode);

        void getVerificationCode(String phone);
    }

}
