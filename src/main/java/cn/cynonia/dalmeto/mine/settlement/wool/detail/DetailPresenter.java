/*
 * Fetches wool settlement data for DetailActivity through NetTaskRepository and passes each
 * successful result to the view. Both methods wrap a NormalCallBack in an anonymous CallBackProxy
 * subclass typed with the CustomBaseResult wrapper and the bean it carries, so the callbacks
 * receive the bean itself. The detail request reaches the view only on success. The print request
 * ends the view's loading state on either outcome.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementDetailBean;

public class DetailPresenter extends Presenter implements DetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final DetailContract.View view;

    public DetailPresenter(NetTaskRepository taskRepository, DetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getWoolsSettlementDetail(int id) {
        taskRepository.getSettlementWoolsDetail(id, new CallBackProxy<CustomBaseResult<WoolsSettlementDetailBean>,
                WoolsSettlementDetailBean>(new NormalCallBack<WoolsSettlementDetailBean>() {
            @Override
            public void onSuccess(WoolsSettlementDetailBean woolsSettlementDetailBean) {
                view.refreshWoolsSettlementDetail(woolsSettlementDetailBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }

    @Override
    public void getPrintData(int id) {
        taskRepository.printWool(id, new CallBackProxy<CustomBaseResult<PrintWoolsBean>,
                PrintWoolsBean>(new NormalCallBack<PrintWoolsBean>() {
            @Override
            public void onError(ApiException e) {
                // Loading is dismissed on failure as well, so the view does not stay in its
                // loading state.
                view.dismissLoading();
            }

            @Override
            public void onSuccess(PrintWoolsBean mPrintWoolsBean) {
                // Loading ends before refreshPrintData, which may open printer setup or queue
                // printing.
                view.dismissLoading();
                view.refreshPrintData(mPrintWoolsBean);
            }

        }) {
        });
    }
}
