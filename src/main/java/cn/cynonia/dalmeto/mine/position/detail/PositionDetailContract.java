/*
 * Links the position detail presenter and view: the presenter offers modify, delete and permission
 * loading, and the view receives position rows and the full permission list.
 */
package cn.cynonia.dalmeto.mine.position.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.PositionBean;

import java.util.List;

public interface PositionDetailContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        /**
         * permissions holds permission names, not display labels.
         */
        void modifyPosition(int id, String name, List<String> permissions);

        void deletePosition(int id);

        void getPermissions();
    }

    interface View extends BaseContract.View {

        void refreshPositions(List<PositionBean.RowsBean> positionList);

        void refreshPermission(List<PermissionsBean> permissions);

    }


}
