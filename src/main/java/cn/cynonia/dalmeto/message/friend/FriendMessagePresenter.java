/*
 * Forwards friend-message actions from the view to the network repository and passes each reply
 * back to the view. Each method makes one asynchronous repository call, wrapped in a CallBackProxy
 * around a NormalCallBack that receives the unwrapped bean. Listing pushes the rows to
 * refreshMessage. Accept and ignore show a top toast and ask the view to refreshUI. Delete sends
 * nothing back to the view. The view given to the constructor goes to the superclass and is also
 * kept in a field for the callbacks.
 */
package cn.cynonia.dalmeto.message.friend;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;
import cn.cynonia.dalmeto.data.bean.FriendsMessageBean;

public class FriendMessagePresenter extends Presenter implements FriendMessageContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final FriendMessageContract.View view;


    public FriendMessagePresenter(NetTaskRepository taskRepository, FriendMessageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getMessage(int page) {
        // Fetches one page, and numbering the pages is left to the caller. On error only the
        // refresh spinner is stopped, so rows already shown stay in place.
        taskRepository.getFriendsMessage(page, new CallBackProxy<CustomBaseResult<FriendsMessageBean>, FriendsMessageBean>(new NormalCallBack<FriendsMessageBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(FriendsMessageBean data) {
                //加载数据
                LogUtils.INSTANCE.d("====size====" + (data.rows == null ? 0 : data.rows.size()));
                // Rows may be null, as the log line allows for, and they are passed to the view
                // unchanged.
                view.refreshMessage(data.rows);
            }


        }) {
        });
    }

    @Override
    public void acceptFriendRequest(int id) {
        taskRepository.acceptFriendsMessage(id, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {


            @Override
            public void onSuccess(FriendsBean data) {

                CustomToast.showTopSuccess("添加好友成功");
                // Only the view is told to redraw, because this presenter keeps no message list of
                // its own.
                view.refreshUI();

            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });

    }

    @Override
    public void ignoreFriendRequest(int id) {
        taskRepository.ignoreFriendsMessage(id, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {


            @Override
            public void onSuccess(FriendsBean data) {

                CustomToast.showTopSuccess("忽略好友请求成功");
                //更新页面
                view.refreshUI();

            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });

    }

    @Override
    public void friendMessageDelete(int id) {
        // Neither result reaches the view, so any removal of the row on screen has to be done by
        // the caller.
        taskRepository.deleteFriendsMessage(id, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean data) {
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });

    }
}
