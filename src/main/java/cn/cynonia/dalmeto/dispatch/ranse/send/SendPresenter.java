/*
 * Connects the send screen to NetTaskRepository: each method starts one repository request and
 * passes its payload to the matching view refresh. Each callback is a NormalCallBack for the
 * payload type, wrapped in a CallBackProxy typed on CustomBaseResult of that type. Only sendRanse
 * shows a loading indicator before its request; sendRanse and getPatternDetail dismiss it on both
 * success and error.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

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
        // Asks only for units of the WORKING_TYPE_RANCHANG type; on success the view gets the rows
        // list.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_RANCHANG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                view.refreshUnit(processUnitsBean.rows);
            }

            // An error leaves the view unchanged, and no loading indicator was shown for this
            // request.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void sendRanse(int processUnitId, String date, List patternInfos) {
        // Shown before the request and dismissed in both callbacks, so it closes whether the send
        // succeeds or fails.
        view.showLoading("");
        taskRepository.sendRanse(processUnitId, date, patternInfos, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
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
        // No showLoading is called here, so the dismissLoading calls below close any indicator the
        // caller opened.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean patternBean) {
                view.dismissLoading();
                view.refreshPattern(patternBean);
            }
        }) {
        });
    }
}
