/*
 * Turns SendContract.Presenter calls into NetTaskRepository requests and hands the results to the
 * view. Each request wraps a NormalCallBack in an anonymous CallBackProxy subclass, typed by the
 * response envelope and its payload. backOutgoing shows loading before it starts and dismisses it
 * on either outcome. getPatternDetail dismisses loading on either outcome but does not show it,
 * and getUnit leaves the loading state alone.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

public class SendPresenter extends Presenter implements SendContract.Presenter{
    private final NetTaskRepository          taskRepository;
    private final SendContract.View          view;

    public SendPresenter(NetTaskRepository taskRepository, SendContract.View view){
        super(view);
        this.taskRepository = taskRepository;
        // Stored here as well as passed to super(view), so the callbacks can call the
        // SendContract.View methods.
        this.view = view;
    }

    @Override
    public void getUnit() {
        // Requests units of the WORKING_TYPE_HOUZHENG kind; a null payload or null rows leaves the
        // view unchanged, and errors are dropped.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_HOUZHENG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean data) {
                if(data == null) return;
                if(data.rows == null) return;
                view.refreshUnit(data.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }

    @Override
    public void backOutgoing(int processUnitId, String date, List patternInfos, String note) {
        view.showLoading("");
        // The payload is ignored; a success only ends loading and tells the view the submit went
        // through.
        taskRepository.backOutgoing(processUnitId, date, patternInfos, note, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ProcessUnitsBean data) {
                view.dismissLoading();
                view.refreshBackOutgoing();
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // data goes to refreshPattern as received, without the null checks that getUnit makes.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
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
