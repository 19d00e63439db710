/*
 * Pairs a view with no extra methods and a presenter whose single operation sends the old and new
 * password.
 */
package cn.cynonia.dalmeto.mine.settings.changepwd;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * @desc Contract for changing password
 */
public interface ChangePwdContract extends BaseContract {

    interface View extends BaseContract.View{}

    interface Presenter extends BaseContract.Presenter {
        void changePassword(String oldPwd, String newPwd);
    }

}
