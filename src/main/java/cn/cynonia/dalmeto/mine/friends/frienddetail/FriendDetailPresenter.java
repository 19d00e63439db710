/*
 * Runs the friend-detail screen's network calls through NetTaskRepository and routes the results
 * back to the view. getFriendDetail hands a fetched FriendBean to refreshFriendDetail, and
 * deleteFriend shows a success toast and then finishes the activity. Each call wraps a
 * NormalCallBack in an anonymous CallBackProxy subclass that names the CustomBaseResult wrapper
 * type and the payload type.
 */
package cn.cynonia.dalmeto.mine.friends.frienddetail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendBean;

public class FriendDetailPresenter extends Presenter implements FriendDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final FriendDetailContract.View view;

    public FriendDetailPresenter(NetTaskRepository taskRepository, FriendDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getFriendDetail(int id) {
        // The empty braces create an anonymous subclass of CallBackProxy, which keeps its type
        // arguments in the class's generic superclass signature, where reflection can read them.
        taskRepository.getFriendDetail(id, new CallBackProxy<CustomBaseResult<FriendBean>, FriendBean>(new NormalCallBack<FriendBean>() {
            @Override
            public void onSuccess(FriendBean friendBean) {
                view.refreshFriendDetail(friendBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void deleteFriend(int id) {
        taskRepository.deleteFriend(id, new CallBackProxy<CustomBaseResult<FriendBean>, FriendBean>(new NormalCallBack<FriendBean>() {
            @Override
            public void onSuccess(FriendBean friendBean) {
                // Requires the view given to the constructor to be a FriendDetailActivity, since
                // it is cast to call finish and return to the previous screen after the deletion.
                CustomToast.showTopSuccess("删除好友成功");
                ((FriendDetailActivity)view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
