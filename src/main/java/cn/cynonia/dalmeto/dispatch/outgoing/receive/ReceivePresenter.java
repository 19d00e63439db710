/*
 * Makes the receive screen's three network calls through NetTaskRepository and passes each result
 * to the view. Each call wraps a NormalCallBack in an anonymous CallBackProxy subclass, typed with
 * the CustomBaseResult wrapper and the bean it yields. The view is updated only from those
 * callbacks.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

public class ReceivePresenter extends Presenter implements ReceiveContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ReceiveContract.View view;

    public ReceivePresenter(NetTaskRepository taskRepository, ReceiveContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // The loading indicator shown here is dismissed in both onError and onSuccess.
        view.showLoading("");
        // Only units of type Constants.WORKING_TYPE_HOUZHENG are requested.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_HOUZHENG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ProcessUnitsBean bean) {
                view.dismissLoading();
                view.refreshUnit(bean.rows);
            }
        }) {
        });
    }

    @Override
    public void receiveOutgoing(int processUnitId, String date, List patternInfos, String totalPrice, String note) {
        // No loading indicator is shown or hidden here. On success, the returned pattern goes to
        // refreshReceiveOutgoing; onError does nothing.
        taskRepository.receiveOutgoing(processUnitId, date, patternInfos, totalPrice, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean patternBean) {
                view.refreshReceiveOutgoing(patternBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int unitId) {
        // Dismisses loading on either outcome, so a caller may show it before calling. On success
        // the pattern goes to refreshPattern.
        taskRepository.getPatternDetail(patternId, unitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean bean) {
                view.dismissLoading();
                view.refreshPattern(bean);
            }
        }) {
        });
    }
}
