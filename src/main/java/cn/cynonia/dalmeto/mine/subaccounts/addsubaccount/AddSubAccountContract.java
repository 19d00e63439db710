/*
 * Pairs the add-sub-account screen with its presenter: the presenter loads a page of positions,
 * uploads image files and submits the new account, and the view receives the position rows and
 * each uploaded image URL in return.
 */
package cn.cynonia.dalmeto.mine.subaccounts.addsubaccount;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SubAccountPositionBean;

import java.io.File;
import java.util.List;

public interface AddSubAccountContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshPositions(List<SubAccountPositionBean.RowsBean> rows);

        void refreshUploadImage(String url);

    }

    interface Presenter extends BaseContract.Presenter {

        void getPositions(int pageNo);

        void addSubAccount(String avatarUrl, String username, String passwd, String name, List<Integer> positionIds, int isActive);

        void uploadImages(List<File> files);
    }

}
