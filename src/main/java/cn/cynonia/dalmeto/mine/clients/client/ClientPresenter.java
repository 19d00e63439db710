/*
 * Fetches one page of clients from NetTaskRepository and passes the result's rows to the view's
 * refreshClient. The callback is wrapped in a CallBackProxy typed for CustomBaseResult of
 * ClientsBean, with ClientsBean as the model handed to onSuccess.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientsBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

public class ClientPresenter extends Presenter implements ClientContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ClientContract.View view;


    public ClientPresenter(NetTaskRepository taskRepository, ClientContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getClients(int page) {
        taskRepository.getClients(page, new CallBackProxy<CustomBaseResult<ClientsBean>
                , ClientsBean>(new NormalCallBack<ClientsBean>() {
            @Override
            public void onSuccess(ClientsBean model) {
                // Rows go to the view as they arrive; the view decides from its own page counter
                // whether they replace or extend the list.
                view.refreshClient(model.rows);
            }

            @Override
            public void onError(ApiException exception) {

            }
        }) {
        });
    }
}
