/*
 * Links the unit-info screen and its presenter: the presenter loads the profile and submits edits
 * of name, contact, phone and address, and the view receives the loaded profile.
 */
package cn.cynonia.dalmeto.mine.settings.unitinfo;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.UserProfileBean;

public interface UnitInfoContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshUI(UserProfileBean userProfileBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUserProfile();

        void changeEnterpriseProfile(String name, String contract, String phone, String address);
    }
}
