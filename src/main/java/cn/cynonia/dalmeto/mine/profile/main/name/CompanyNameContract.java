/*
 * Defines the MVP contract for the unit-name screen. The presenter takes the full set of profile
 * fields, including the new enterprise name, and the view adds nothing to the base contract.
 */
package cn.cynonia.dalmeto.mine.profile.main.name;

import cc.dradebex.foundation.architecture.BaseContract;

public interface CompanyNameContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

       void modifyUserProfile(String name, String address, String avatar, String contact_man, String contact_phone, String enterprise_name);

    }

    interface View extends BaseContract.View {

    }
}
