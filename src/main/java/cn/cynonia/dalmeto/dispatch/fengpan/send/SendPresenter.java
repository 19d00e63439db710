/*
 * Runs the three network calls of the dispatch screen through NetTaskRepository and passes each
 * result to the view. Each call wraps a NormalCallBack in a CallBackProxy typed with the response
 * wrapper and its payload. Each onSuccess forwards the payload to the matching refresh method.
 * sendFengpan shows loading before the request and dismisses it on success and on error;
 * getPatternDetail dismisses loading on both outcomes without showing it first.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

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
    private final NetTaskRepository taskRepository;
    private final SendContract.View view;

    public SendPresenter(NetTaskRepository taskRepository, SendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getFengpanUnit() {
        // On error nothing reaches the view, so the unit list stays as it was.
        taskRepository.getWorkingUnits4SendZhipian(Constants.WORKING_TYPE_FENGPAN, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                view.refreshFengpanUnit(processUnitsBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void sendFengpan(int processUnitId, String date, List patternInfos) {
        view.showLoading("");
        // The empty braces after each CallBackProxy make an anonymous subclass, so its generic
        // type arguments are kept in the class signature at run time.
        taskRepository.sendFengpan(processUnitId, date, patternInfos, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {

            @Override
            public void onError(ApiException e) {
                // Dismisses the loading shown above; the view gets no other signal of the failure.
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                view.dismissLoading();
                view.refreshSendFengpan(dispatchPatternBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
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
