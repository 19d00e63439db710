/*
 * Pairs the search-result screen with its presenter. The presenter looks a user up by path and
 * sends friend requests by id, and the view receives the found FriendBean via refreshFriend.
 */
package cn.cynonia.dalmeto.mine.friends.querydetail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendBean;

public interface QueryDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshFriend(FriendBean friendBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void applyAddFriend(int id);

        void searchFriendDetailByPath(String path);
    }
}
