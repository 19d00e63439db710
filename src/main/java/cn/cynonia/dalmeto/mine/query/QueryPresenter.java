/*
 * Loads the query screen's option lists and the combined query through NetTaskRepository and
 * passes each result to the matching view method. Every request wraps a NormalCallBack in an
 * anonymous CallBackProxy subclass. The four list loads ignore errors, so on failure the view
 * keeps whatever it showed before. Only composeQuery shows a loading state, and both of its
 * callbacks dismiss it.
 */
package cn.cynonia.dalmeto.mine.query;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientsBean;
import cn.cynonia.dalmeto.data.bean.ComposeQueryBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FriendsBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;

public class QueryPresenter extends Presenter implements QueryContract.Presenter {

    private final QueryContract.View view;
    private final NetTaskRepository repository;

    public QueryPresenter(NetTaskRepository taskRepository, QueryContract.View iView) {
        super(iView);
        this.repository = taskRepository;
        this.view = iView;
    }

    @Override
    public void getProcessUnits(int type) {
        // type goes to getWorkingUnits unchanged, and the rows of the result go to the view as
        // received.
        repository.getWorkingUnits(type, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                QueryPresenter.this.view.refreshProcessUnits(processUnitsBean.rows);
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }

    @Override
    public void getPartners() {
        // The same -1 first argument is passed for partners, friends and clients.
        repository.getPartners(-1, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>(new NormalCallBack<TeamWorkFactoryBean>() {
            @Override
            public void onSuccess(TeamWorkFactoryBean teamWorkFactoryBean) {
                // The partner list is refreshed only when both the result and its rows are
                // non-null; otherwise the view keeps its earlier list.
                if (teamWorkFactoryBean != null) {
                    if (teamWorkFactoryBean.rows != null) {
                        view.refreshPartners(teamWorkFactoryBean.rows);
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }

    @Override
    public void getFriends() {
        repository.getFriends(-1, new CallBackProxy<CustomBaseResult<FriendsBean>, FriendsBean>(new NormalCallBack<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean friendsBean) {
                view.refreshFriends(friendsBean.rows);
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }

    @Override
    public void getClients() {
        repository.getClients(-1, new CallBackProxy<CustomBaseResult<ClientsBean>, ClientsBean>(new NormalCallBack<ClientsBean>() {
            @Override
            public void onSuccess(ClientsBean clientsBean) {
                view.refreshClients(clientsBean.rows);
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }

    @Override
    public void composeQuery(int shoufaType, String startDate, String endDate, int processUnitId, int objectId, int objectType, int patternId) {
        // Shown before the request starts, so the dismissLoading in either callback closes it.
        view.showLoading("");
        repository.composeQuery(shoufaType, startDate, endDate, processUnitId, objectId, objectType, patternId, new CallBackProxy<CustomBaseResult<ComposeQueryBean>, ComposeQueryBean>(new NormalCallBack<ComposeQueryBean>() {

            @Override
            public void onSuccess(ComposeQueryBean composeQueryBean) {
                view.dismissLoading();
                // A null or empty rows list shows a top warning toast, but the result still goes
                // to the view below.
                if (composeQueryBean.rows == null || composeQueryBean.rows.size() == 0) {
                    CustomToast.showTopWarning("查询内容为空");
                }
                view.refreshComposeQuery(composeQueryBean);
            }

            @Override
            public void onError(ApiException ex) {
                // A failure only ends the loading state; refreshComposeQuery is not called.
                view.dismissLoading();
            }
        }) {
        });
    }
}
