/*
 * Loads settlement detail and print data through NetTaskRepository and forwards each result to the
 * view. Each request wraps a NormalCallBack in a CallBackProxy typed from CustomBaseResult<T> to
 * T. On success the payload goes to the matching refresh method. The error handlers do nothing, so
 * a failure produces no call on the view.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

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
    public void getRukuSettlementDetail(int type, int id) {
        // The empty braces after the proxy make an anonymous subclass, so its generic type
        // arguments stay readable at run time through getGenericSuperclass.
        taskRepository.getRukuDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean bean) {
                view.refreshRukuSettlementDetail(bean);
            }

            @Override
            public void onError(ApiException exception) {
            }
        }) {
        });
    }

    @Override
    public void getPrintData(int dispatchId) {
        // Same callback shape as the detail request, with PrintRukuBean as the payload and the
        // dispatch id as the only input sent.
        taskRepository.printRuku(dispatchId, new CallBackProxy<CustomBaseResult<PrintRukuBean>, PrintRukuBean>(new NormalCallBack<PrintRukuBean>() {
            @Override
            public void onSuccess(PrintRukuBean bean) {
                view.refreshPrintData(bean);
            }

            @Override
            public void onError(ApiException exception) {

            }
        }) {
        });
    }

}
