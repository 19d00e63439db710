/*
 * Declares the switch-account screen's View and Presenter roles as empty extensions of the
 * BaseContract interfaces.
 */
package cn.dalmeto.account.switchaccount;

import cc.dradebex.foundation.architecture.BaseContract;

public interface SwitchAccountContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
