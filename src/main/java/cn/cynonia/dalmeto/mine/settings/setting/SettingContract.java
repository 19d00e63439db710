/*
 * Pairs a presenter whose single operation is logout with a view that adds nothing to the base
 * contract.
 */
package cn.cynonia.dalmeto.mine.settings.setting;

import cc.dradebex.foundation.architecture.BaseContract;

public interface SettingContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter{
        void logout();
    }

    interface View extends BaseContract.View{
    }
}
