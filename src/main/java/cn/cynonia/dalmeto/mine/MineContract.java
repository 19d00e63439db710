/*
 * Declares the account screen's view and presenter contract. Each of the presenter's three fetch
 * methods pairs with a view refresh method, which receives the permission list, the user profile
 * or the current pay plan.
 */
package cn.cynonia.dalmeto.mine;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import java.util.List;

public interface MineContract extends BaseContract {
    interface View {
        void refreshPermission(List<PermissionsBean> rows);
        void refreshUI(UserProfileBean profileBean);
        void refreshCurrentPayPlan(CurrentPayPlanBean bean);
    }

    interface Presenter {
        void getPermissions();
        void getUserProfile();

        void getCurrentPayPlan();
    }
}
