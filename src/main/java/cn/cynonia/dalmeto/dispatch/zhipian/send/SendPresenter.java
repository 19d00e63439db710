/*
 * Turns each contract request into one NetTaskRepository call and routes the result back to the
 * view. Each call wraps a NormalCallBack in a CallBackProxy typed with the CustomBaseResult
 * envelope and its payload, and onSuccess hands the payload to the matching refresh method. The
 * send and pattern-detail calls dismiss the view's loading state on both success and error.
 * getZhiji ignores errors and does not touch the loading state.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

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
        // The view goes to the base Presenter and is also kept here for the typed refresh calls.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getZhiji() {
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean bean) {
                view.refreshZhiji(bean.rows);

            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void sendZhipian(int processUnitId, String date, List patternInfos) {
            taskRepository.sendZhipian(processUnitId, date, patternInfos, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onError(ApiException e) {
                    // Loading is dismissed on error too, so the view does not stay waiting; no
                    // error detail is passed on.
                    view.dismissLoading();

                }

                @Override
                public void onSuccess(DispatchPatternBean zhipianBean) {
                    view.dismissLoading();
                    view.refreshSendZhipian(zhipianBean);
                }
            }) {
            });

    }

    @Override
    public void getPatternDetail(int patternId,int processUnitId) {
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
