/*
 * Pairs the add-friend screen with its presenter: the presenter takes a keyword in searchFriends
 * and returns results to the view through refreshFriends.
 */
package cn.cynonia.dalmeto.mine.friends.addfriend;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import java.util.List;

public interface AddFriendContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshFriends(List<FriendBean> data);

    }

    interface Presenter extends BaseContract.Presenter {

        void searchFriends(String keyword);

    }
}
