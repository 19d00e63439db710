/*
 * Contract for the add-position screen. The presenter loads the permission list and submits a new
 * position, and the view receives the loaded list through refreshPermission.
 */
package cn.cynonia.dalmeto.mine.position.addposition;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PermissionsBean;

import java.util.List;

public interface AddPositionContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshPermission(List<PermissionsBean> lists);
    }

    interface Presenter extends BaseContract.Presenter {

        void getPermissions();

        /**
         * permissions carries permission keys, not the descriptions shown to the user.
         */
        void addPosition(String name, List<String> permissions);
    }

}
