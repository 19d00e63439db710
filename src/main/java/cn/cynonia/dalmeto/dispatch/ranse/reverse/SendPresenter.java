/*
 * Turns the screen's requests into NetTaskRepository calls and passes each successful result to
 * the matching SendContract.View method. Each request wraps a NormalCallBack in a CallBackProxy,
 * whose generic types pair a CustomBaseResult response with the bean the callback receives. Only
 * reverseRanse shows a loading indicator itself. reverseRanse and getPatternDetail dismiss the
 * indicator on success and on error, while getUnit leaves it alone.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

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

public class SendPresenter extends Presenter implements SendContract.Presenter {
    private final SendContract.View view;
    private final NetTaskRepository taskRepository;

    public SendPresenter(NetTaskRepository repository, SendContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // Asks only for units of type Constants.WORKING_TYPE_RANCHANG; an error is dropped, so the
        // view is not refreshed.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_RANCHANG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                view.refreshUnit(processUnitsBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void reverseRanse(int processUnitId, String date, List patternInfos, int finishedProduct, String note) {
        // Shown before the request and dismissed in both callbacks.
        view.showLoading("");
        // patternInfos is passed on as the raw List the contract allows.
        taskRepository.reverseRanse(processUnitId, date, patternInfos, finishedProduct, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                view.dismissLoading();
                view.refreshSendRanse(dispatchPatternBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // Shows no loading indicator here but dismisses it in both outcomes, which closes one the
        // caller may have shown.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean rowsBean) {
                view.dismissLoading();
                view.refreshPattern(rowsBean);
            }
        }) {
        });
    }
}
