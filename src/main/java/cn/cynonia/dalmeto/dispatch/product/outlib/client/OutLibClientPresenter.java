/*
 * Loads partners, friends and clients for a page through NetTaskRepository and passes each
 * non-null row list to the view. Each request wraps a NormalCallBack in an anonymous
 * CallBackProxy, typed by the response wrapper and the model it yields.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientsBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;

public class OutLibClientPresenter extends Presenter implements OutLibClientContract.Presenter {

    /**
     * This is the source of the three paged requests. The activity supplies it as
     * NetTaskRepository.getInstance().
     */
    private final NetTaskRepository taskRepository;
    private final OutLibClientContract.View view;

    /**
     * The same view is passed to the base Presenter and also kept here for the refresh calls.
     */
    public OutLibClientPresenter(NetTaskRepository taskRepository, OutLibClientContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPartners(int page) {
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>(new NormalCallBack<TeamWorkFactoryBean>() {
            @Override
            public void onSuccess(TeamWorkFactoryBean model) {
                // A null model or null rows is dropped. Otherwise the rows reach
                // FactoryFragment.refreshFactories through the activity.
                if (model != null && model.rows != null) {
                    view.refreshPartners(model.rows);
                }
            }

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
            public void onSuccess(FriendsBean model) {
                // A null model or null rows is dropped; otherwise rows goes into FriendFragment.refreshFriends,
                // which copies it with addAll.
                if (model != null && model.rows != null) {
                    view.refreshFriends(model.rows);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getClients(int page) {
        taskRepository.getClients(page, new CallBackProxy<CustomBaseResult<ClientsBean>, ClientsBean>(new NormalCallBack<ClientsBean>() {
            @Override
            public void onSuccess(ClientsBean model) {
                // A null model or null rows is dropped; otherwise rows is passed to the client tab as is.
                if (model != null && model.rows != null) {
                    view.refreshClient(model.rows);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
