/*
 * Turns each contract request into a NetTaskRepository call and sends the result to the view. Each
 * call wraps a NormalCallBack in a CallBackProxy typed with the CustomBaseResult envelope and the
 * bean it carries, so onSuccess receives the bean itself. Only receiveFengpan shows a loading
 * indicator, while both it and getPatternDetail dismiss one on success and on error.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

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

public class ReceivePresenter extends Presenter implements ReceiveContract.Presenter{

    private final NetTaskRepository taskRepository;

    private final ReceiveContract.View view;

    public ReceivePresenter(NetTaskRepository taskRepository, ReceiveContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // Asks only for units of the fengpan working type; on error the view is told nothing.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_FENGPAN, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                // The view gets the rows list of the result, not the whole bean.
                view.refreshUnit(processUnitsBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void receiveFengpan(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note) {
        // Shown with an empty message and dismissed in both callbacks below.
        view.showLoading("");
        taskRepository.receiveFengpan(processUnitId, yanzhi, date, patternInfos, totalPrice, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                view.dismissLoading();
                view.refreshReceiveFengpan(dispatchPatternBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int templateId, int processId) {
        // Dismisses loading in both outcomes without showing it here first.
        taskRepository.getPatternDetail(templateId, processId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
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
