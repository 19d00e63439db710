/*
 * Pairs the contact page with its presenter. The Presenter saves a full six-field profile, and the
 * View adds nothing beyond BaseContract's methods.
 */
package cn.cynonia.dalmeto.mine.profile.main.contact;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ContactContract extends BaseContract {
    interface  Presenter extends BaseContract.Presenter{
        void modifyUserProfile(String name,String address,String avatar,String contact_man,String contact_phone,String enterprise_name);
    }

    interface  View extends BaseContract.View{
    }
}
