/*
 * Turns each ReworkContract.Presenter call into one NetTaskRepository request and passes the
 * payload on to the view. Each callback is a NormalCallBack wrapped in an anonymous CallBackProxy
 * typed with the CustomBaseResult envelope and its payload type. Only reworkZhipian opens the
 * loading indicator. reworkZhipian and getPatternDetail dismiss it on both success and error.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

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

public class ReworkPresenter extends Presenter implements ReworkContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ReworkContract.View view;

    public ReworkPresenter(NetTaskRepository taskRepository, ReworkContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getZhiji() {
        // Requests units of type Constants.WORKING_TYPE_ZHIJI. onError is empty, so on failure the
        // view is neither refreshed nor told.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processBean) {
                // processBean.rows is passed on as is, null included.
                view.refreshZhiji(processBean.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }

    @Override
    public void reworkZhipian(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note) {
        // Shown before the request starts. Both callbacks below dismiss it, so the indicator does
        // not stay up after a failure.
        view.showLoading("");
        taskRepository.zhipianRework(processUnitId, yanzhi, date, patternInfos, totalPrice, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {

            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchBean) {
                view.dismissLoading();
                view.refreshReceiveZhipian(dispatchBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // There is no showLoading here, so the dismissLoading calls below close any indicator the
        // caller opened.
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
