/*
 * Runs friend searches for the add-friend screen through NetTaskRepository and hands the rows of
 * each successful reply to the view. Each searchFriends call makes its own request. Every reply
 * goes straight to refreshFriends, so whichever reply arrives last decides the list shown. Errors
 * are dropped, and the list already on screen stays.
 */
package cn.cynonia.dalmeto.mine.friends.addfriend;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;

public class AddFriendPresenter extends Presenter implements AddFriendContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final AddFriendContract.View view;

    public AddFriendPresenter(NetTaskRepository taskRepository, AddFriendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void searchFriends(String keyword) {
        taskRepository.searchFriend(keyword, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean data) {
                // Only the rows field of the reply reaches the view.
                view.refreshFriends(data.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
