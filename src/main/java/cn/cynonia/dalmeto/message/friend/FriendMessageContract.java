/*
 * Links the friend-message screen and its presenter. The presenter loads messages by page number
 * and acts on a friend request or message by id. The view receives pages, a stop-refresh call and
 * a reload request.
 */
package cn.cynonia.dalmeto.message.friend;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FriendsMessageBean;

import java.util.List;

public interface FriendMessageContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void getMessage(int page);

        void acceptFriendRequest(int id);

        void ignoreFriendRequest(int id);

        void friendMessageDelete(int id);
    }

    interface View extends BaseContract.View {

        void refreshUI();

        void disableRefresh();

        void refreshMessage(List<FriendsMessageBean.FriendMessageContent> list);
    }
}
