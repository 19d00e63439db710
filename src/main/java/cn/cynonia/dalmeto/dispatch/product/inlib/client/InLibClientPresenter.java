/*
 * Fetches the friend and cooperating-factory lists from NetTaskRepository and forwards them to the
 * view. Each request wraps a NormalCallBack in a CallBackProxy typed with the response envelope
 * and its payload, and on success the payload's rows go to the matching view method.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;

public class InLibClientPresenter extends Presenter implements InLibClientContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final InLibClientContract.View view;

    public InLibClientPresenter(NetTaskRepository taskRepository, InLibClientContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPartners(int page) {
        // The empty braces after the proxy make an anonymous subclass, so its generic type
        // arguments are kept in the class and can be read at runtime.
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>(new NormalCallBack<TeamWorkFactoryBean>() {
            @Override
            public void onSuccess(TeamWorkFactoryBean result) {
                // Same rule as for friends: a null result or null rows skips the refresh.
                if (result != null && result.rows != null) {
                    view.refreshPartners(result.rows);
                }
            }

            // A failed request makes no call to the view.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getFriends(int page) {
        taskRepository.getFriends(page, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean result) {
                // A null result or null rows is dropped, so the friends tab keeps what it
                // already shows.
                if (result != null && result.rows != null) {
                    view.refreshFriends(result.rows);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
