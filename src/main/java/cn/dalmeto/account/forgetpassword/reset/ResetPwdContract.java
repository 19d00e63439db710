/*
 * Pairs the reset screen and its presenter: the view calls resetPassword with phone, new password
 * and captcha, and the presenter reports success through refreshReset.
 */
package cn.dalmeto.account.forgetpassword.reset;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * 重置密码
 */
public interface ResetPwdContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshReset(); //刷新重置
    }

    interface Presenter extends BaseContract.Presenter {
        void resetPassword(String phone, String password, String captcha);
    }
}
