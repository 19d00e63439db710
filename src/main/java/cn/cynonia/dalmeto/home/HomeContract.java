package cn.cynonia.dalmeto.home;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.AllUnreadCountBean;

/**
 * Contract of the home screen: the unread message count for the title bar, and the OSS upload
 * settings fetched once the user is in.
 */
public interface HomeContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshUnreadCount(AllUnreadCountBean bean);

    }

    interface Presenter extends BaseContract.Presenter {

        void getAllUnreadMessage();

        void stsUploadConfig();

    }
}
