/*
 * Pairs the modify-info screen with its presenter. The presenter loads the profile, saves the
 * edited fields and uploads files, and the view receives the loaded data through refreshUI.
 */
package cn.dalmeto.account.modifyinfo;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.dalmeto.account.data.bean.UserInfoBean;

import java.io.File;
import java.util.List;

public interface ModifyInfoContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshUI(UserInfoBean userInfoBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUserInfo();

        void modifyInfo(String userName, String nickName, String email);

        void uploadFile(List<File> files);
    }

}
