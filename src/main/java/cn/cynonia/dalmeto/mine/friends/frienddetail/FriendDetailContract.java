/*
 * Pairs the friend-detail screen with its presenter. The presenter loads or deletes a friend by
 * id, and the view receives the loaded FriendBean through refreshFriendDetail.
 */
package cn.cynonia.dalmeto.mine.friends.frienddetail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendBean;

public interface FriendDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshFriendDetail(FriendBean friendBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getFriendDetail(int id);

        void deleteFriend(int id);
    }
}
