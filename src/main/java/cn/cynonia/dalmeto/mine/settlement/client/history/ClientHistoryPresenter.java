/*
 * Implements the client settlement history presenter by passing the query and page straight to the
 * repository's getSettlementClients call. The NormalCallBack is wrapped in a CallBackProxy typed
 * to turn a CustomBaseResult into a ClientHistoryBean. On success, only the rows list goes to the
 * view, and onError makes no view call.
 */
package cn.cynonia.dalmeto.mine.settlement.client.history;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientHistoryBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

public class ClientHistoryPresenter extends Presenter implements ClientHistoryContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ClientHistoryContract.View view;

    public ClientHistoryPresenter(NetTaskRepository taskRepository,ClientHistoryContract.View view){
        super(view);
        this.taskRepository=taskRepository;
        this.view=view;
    }

    @Override
    public void getClientSettlementHistory(String query,int page) {
        taskRepository.getSettlementClients(query,page, new CallBackProxy<CustomBaseResult<ClientHistoryBean>, ClientHistoryBean>(new NormalCallBack<ClientHistoryBean>() {
            @Override
            public void onSuccess(ClientHistoryBean response) {
                // response.rows is handed over as is, with no null check.
                view.clientSettlementHistorySuccess(response.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
