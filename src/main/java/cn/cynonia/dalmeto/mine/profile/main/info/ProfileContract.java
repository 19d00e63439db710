/*
 * Contract between the profile page and its presenter. On success, each Presenter call is answered
 * through a View refresh: getUserProfile and modifyUserProfile by refreshUI, uploadImages by
 * refreshUploadImage, and getCurrentPayPlan by refreshCurrentPayPlan.
 */
package cn.cynonia.dalmeto.mine.profile.main.info;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import java.io.File;
import java.util.List;

/**
 * 用户信息页面-契约接口
 */

public interface ProfileContract extends BaseContract {
    interface  Presenter extends BaseContract.Presenter{
        void getUserProfile();
        void modifyUserProfile(String name,String address,String avatar,String contact_man,String contact_phone,String enterprise_name);
        void uploadImages(List<File> images);
        void getCurrentPayPlan();
    }

    interface  View extends BaseContract.View{
        void refreshUI(UserProfileBean userProfileBean);
        /**
         * Receives only the first uploaded URL.
         */
        void refreshUploadImage(String url);
        void refreshCurrentPayPlan(CurrentPayPlanBean payPlanBean);
    }
}
