/*
 * Runs the search-result screen's network calls through NetTaskRepository.
 * searchFriendDetailByPath passes the found FriendBean to the view's refreshFriend, which supplies
 * the id that applyAddFriend sends later. Both calls wrap a NormalCallBack in an anonymous
 * CallBackProxy subclass that carries the wrapper and payload types.
 */
package cn.cynonia.dalmeto.mine.friends.querydetail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.data.bean.FriendsBean;

public class QueryDetailPresenter extends Presenter implements QueryDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final QueryDetailContract.View view;

    public QueryDetailPresenter(NetTaskRepository taskRepository, QueryDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void applyAddFriend(int id) {
        // The payload type here is FriendsBean rather than FriendBean, matching the
        // NormalCallBack<FriendsBean> that the proxy wraps.
        taskRepository.applyFriend(id, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean friendsBean) {
                // The toast reports that the request was sent and awaits the other user's
                // confirmation; nothing on the screen changes.
                CustomToast.showTopSuccess("已发送好友申请，等待对方确认");
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void searchFriendDetailByPath(String path) {
        taskRepository.searchFriendDetailByPath(path, new CallBackProxy<CustomBaseResult<FriendBean>, FriendBean>(new NormalCallBack<FriendBean>() {
            @Override
            public void onSuccess(FriendBean friendBean) {
                // Hands the result to the view, which records its id so the add-friend button can
                // use it.
                view.refreshFriend(friendBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
