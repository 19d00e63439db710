/*
 * Pairs the friend list screen with its presenter: the presenter loads a page by number, and the
 * view either takes the rows or stops the refresh spinner.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import java.util.List;

public interface FriendContract extends BaseContract {
    public interface View extends BaseContract.View {
        void disableRefresh();

        void refreshFriends(List<FriendBean> friends);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getFriends(int page);
    }
}
