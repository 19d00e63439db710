/*
 * Pairs the profile screen's presenter and view: each Presenter request that succeeds reports back
 * through a matching View method, with getUserProfile feeding refreshUI, uploadImages feeding
 * refreshUploadImage and getPermissions feeding refreshPermission.
 */
package cn.cynonia.dalmeto.mine.profile.sub.info;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import java.io.File;
import java.util.List;

public interface SubProfileContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getUserProfile();

        /**
         * Has no View callback; a successful save only caches the new avatar URL.
         */
        void modifyUserProfile(
                String name,
                String address,
                String avatarUrl,
                String contact_man,
                String contact_phone,
                String enterprise_name);

        void uploadImages(List<File> files);

        void getPermissions();

    }

    interface View extends BaseContract.View {

        void refreshUI(UserProfileBean data);

        void refreshUploadImage(String path);

        void refreshPermission(List<PermissionsBean> permissions);

    }

}
