/*
 * Declares the sub-account login view, adding nothing to the base view, and the presenter's single
 * login operation.
 */
package cn.dalmeto.account.login.subaccount;

import cc.dradebex.foundation.architecture.BaseContract;

public interface SubLoginContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void login(String account, String password);
    }
}
