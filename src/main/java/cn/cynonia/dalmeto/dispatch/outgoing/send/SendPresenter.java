/*
 * Turns the send screen's three requests into NetTaskRepository calls and passes each successful
 * result to the view through its matching refresh method. Every call hands the repository a
 * CallBackProxy typed from CustomBaseResult to the data type that its NormalCallBack receives.
 * Only sendOutgoing shows the loading indicator itself, while both it and getPatternDetail dismiss
 * it on either outcome.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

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
    public void getUnit() {
        // Asks only for units of the Constants.WORKING_TYPE_HOUZHENG type and hands their rows to
        // the view; on error the view is not called at all.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_HOUZHENG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {

            @Override
            public void onSuccess(ProcessUnitsBean data) {
                view.refreshUnit(data.rows);
            }

            @Override
            public void onError(ApiException error) {

            }
        }) {
        });
    }

    @Override
    public void sendOutgoing(int processUnitId, String date, List patternInfos) {
        // Shown before the request, so the screen stays busy until one of the two callbacks
        // dismisses it.
        view.showLoading("");
        taskRepository.sendOutgoing(processUnitId, date, patternInfos, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException error) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean data) {
                // Dismissed before refreshSendOutgoing, so the view handles the result with the
                // indicator already gone.
                view.dismissLoading();
                view.refreshSendOutgoing(data);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // Shows no loading indicator here, but dismisses it on both outcomes before any refresh.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException error) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean data) {
                view.dismissLoading();
                view.refreshPattern(data);
            }
        }) {
        });
    }
}
