/*
 * Declares the two sides of the friend-choice screen: the presenter loads friend pages and sends a
 * pattern to a friend, and the view shows friend lists and triggers sends.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import java.util.List;

public interface ChoiceFriendContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshFriends(List<FriendBean> friendBean);

        void send2Friend(int id);

        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {

        void getFriends(int page);

        void send2Friend(int patternId,int friendId, int sendMode);
    }
}
