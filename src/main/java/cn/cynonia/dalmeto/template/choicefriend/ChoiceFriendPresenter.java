/*
 * Loads a page of friends and sends a pattern to a chosen friend through NetTaskRepository,
 * reporting results to a ChoiceFriendContract.View. Both requests wrap a NormalCallBack in a
 * CallBackProxy, and errors show the exception's message as a top error toast. getFriends passes
 * only the rows of the result to refreshFriends. send2Friend shows a loading state, clears it on
 * either outcome, and on success closes the screen and opens the textile result route.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceFriendPresenter extends Presenter implements ChoiceFriendContract.Presenter {

    private final NetTaskRepository    taskRepository;
    /**
     * Callbacks report through this view; send2Friend's success path also casts it to
     * ChoiceFriendActivity, so that path needs the view to be that activity.
     */
    private final ChoiceFriendContract.View view;

    public ChoiceFriendPresenter(NetTaskRepository taskRepository,
                                 ChoiceFriendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * Errors are shown as a toast. On success, only data.rows is passed to the view.
     */
    @Override
    public void getFriends(int page) {
        taskRepository.getFriends(page,
                new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(FriendsBean data) {
                        view.refreshFriends(data.rows);
                    }
                }) {
                });
    }

    @Override
    public void send2Friend(int patternId, int friendId, int sendMode) {
        // Shown before the request starts; both callbacks dismiss it first, so it clears whether
        // the send fails or succeeds.
        view.showLoading("");
        taskRepository.sendPattern(patternId, friendId, sendMode,
                new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                        CustomToast.showTopError(e.getMsg());
                    }

                    // The returned body is not used; the activity is finished before the result
                    // route is opened.
                    @Override
                    public void onSuccess(FriendsBean fakeOrder) {
                        view.dismissLoading();
                        ((ChoiceFriendActivity)view).finish();
                        ARouter.getInstance().build("/shell/textile-result").navigation();
                    }
                }) {
                });
    }
}
