/*
 * Fetches a ruku settlement's detail and its print data through NetTaskRepository for
 * NumberActivity. Each request wraps a NormalCallBack in an anonymous CallBackProxy subclass. A
 * success result goes straight to the matching NumberContract.View method.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.number;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;

public class NumberPresenter extends Presenter implements NumberContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final NumberContract.View view;

    public NumberPresenter(NetTaskRepository netTaskRepository, NumberContract.View mView) {
        super(mView);
        this.taskRepository = netTaskRepository;
        this.view = mView;
    }

    @Override
    public void getRukuSettlementDetail(int id) {
        // On success the view fills its title, fields and invoice list from this bean. The
        // trailing {} below makes the proxy an anonymous subclass, as in the print request.
        taskRepository.getSettlementRukuDetail(id, new CallBackProxy<CustomBaseResult<RukuSettlementBean>,
                RukuSettlementBean>(new NormalCallBack<RukuSettlementBean>() {
            @Override
            public void onSuccess(RukuSettlementBean rukuSettlementBean) {
                view.getRukuSettlementDetailSuccess(rukuSettlementBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPrintData(int id) {
        // id is whatever the view passes. NumberActivity passes the settlement id it was
        // opened with.
        taskRepository.printRuku(id, new CallBackProxy<CustomBaseResult<PrintRukuBean>,
                PrintRukuBean>(new NormalCallBack<PrintRukuBean>() {
            @Override
            public void onSuccess(PrintRukuBean printRukuBean) {
                // The view stores this bean and then either prints it or sends the user to connect
                // a printer first.
                view.refreshPrintData(printRukuBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
