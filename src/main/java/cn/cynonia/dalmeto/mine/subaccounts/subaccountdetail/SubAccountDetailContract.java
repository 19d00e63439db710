package cn.cynonia.dalmeto.mine.subaccounts.subaccountdetail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SubAccountPositionBean;

import java.io.File;
import java.util.List;

/**
 * MVP contract for the sub-account detail screen. The View receives results from the presenter,
 * and the Presenter exposes the operations the activity starts.
 */
public interface SubAccountDetailContract extends BaseContract {
    public interface View extends BaseContract.View{
        void refreshPositions(List<SubAccountPositionBean.RowsBean> rows);

        void refreshUploadImage(String imageUrl);
    }

    public interface Presenter extends BaseContract.Presenter {
        void deleteSubAccount(int id);

        void getPositions(int page);

        /**
         * secletedIds holds position ids as Integers; isActive is 1 for active and 0 otherwise.
         */
        void modifySubAccount(int id, String avatarUrl, String name, String username
                , String pwd, List secletedIds, int isActive);

        void uploadImages(List<File> files);
    }
}
