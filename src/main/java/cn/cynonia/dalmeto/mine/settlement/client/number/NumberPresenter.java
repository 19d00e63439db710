/*
 * Forwards the settlement detail screen's two requests to NetTaskRepository and passes each
 * successful body to the matching NumberContract.View method. Each call wraps a NormalCallBack in
 * a CallBackProxy typed from CustomBaseResult<T> to T. The empty onError bodies mean a failure
 * reaches no View method. The presenter keeps only the view and repository from its constructor.
 */
package cn.cynonia.dalmeto.mine.settlement.client.number;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;

public class NumberPresenter extends Presenter implements NumberContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final NumberContract.View view;

    public NumberPresenter(NetTaskRepository taskRepository, NumberContract.View view) {
        // The view also goes to the base Presenter.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getClientSettlementDetail(int id) {
        // id is the settlement id that the activity received through its route.
        taskRepository.getSettlementClientsDetail(id, new
                CallBackProxy<CustomBaseResult<ClientSettlementBean>, ClientSettlementBean>(new NormalCallBack<ClientSettlementBean>() {
                    @Override
                    public void onSuccess(ClientSettlementBean body) {
                        view.getClientSettlementDetailSuccess(body);
                    }

                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }

    @Override
    public void getPrintData(int id) {
        // printChuku yields a PrintRukuBean, which the activity holds as the pending ticket.
        taskRepository.printChuku(id, new
                CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(new NormalCallBack<PrintRukuBean>() {
                    @Override
                    public void onSuccess(PrintRukuBean body) {
                        view.refreshPrintData(body);
                    }

                    @Override
                    public void onError(ApiException apiException) {

                    }
                }) {
                });
    }
}
