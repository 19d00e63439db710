/*
 * Loads the settlement detail and the print data through NetTaskRepository and hands each result
 * to the view. Each request wraps a NormalCallBack in an anonymous CallBackProxy whose success
 * passes on the unwrapped bean. The print request dismisses the view's loading state on both
 * success and error before handing data on.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;

public class DetailPresenter extends Presenter implements DetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final DetailContract.View view;

    public DetailPresenter(NetTaskRepository taskRepository, DetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getClientSettlementDetail(int type, int receiver_send_id) {
        // Only receiver_send_id goes to the repository, and an error leaves the screen as it is.
        taskRepository.getChukuDetail(receiver_send_id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                view.refreshClientSettlementDetail(dispatchPatternBean);
            }

        }) {
        });
    }

    @Override
    public void getPrintData(int id) {
        taskRepository.printChuku(id, new CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(new NormalCallBack<PrintRukuBean>() {
            @Override
            public void onError(ApiException e) {
                // Also dismissed on error, so a failed print request does not leave loading shown.
                view.dismissLoading();
            }

            @Override
            public void onSuccess(PrintRukuBean printRukuBean) {
                // Dismissed before refreshPrintData, which may open the printer connection screen.
                view.dismissLoading();
                view.refreshPrintData(printRukuBean);
            }
        }) {
        });
    }
}
