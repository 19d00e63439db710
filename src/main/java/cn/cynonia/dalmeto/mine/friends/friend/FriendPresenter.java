/*
 * Loads one page of friends through NetTaskRepository and reports back to the view. A successful
 * reply passes the rows to refreshFriends, and an ApiException calls disableRefresh.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;

public class FriendPresenter extends Presenter implements FriendContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final FriendContract.View view;

    public FriendPresenter(NetTaskRepository taskRepository, FriendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getFriends(int page) {
        taskRepository.getFriends(page, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {

            @Override
            public void onSuccess(FriendsBean friendsBean) {
                // Passes only the rows; which page they belong to is decided by the view's own
                // page field.
                view.refreshFriends(friendsBean.rows);
            }

            @Override
            public void onError(ApiException e) {
                // No rows are passed, so the shown list stays as it was and only the refresh and
                // loading state are reset.
                view.disableRefresh();
            }
        }) {
        });
    }
}
