/*
 * Forwards each presenter call to NetTaskRepository and turns the result into a view update. Each
 * request wraps a NormalCallBack in a CallBackProxy typed with the CustomBaseResult wrapper and
 * the inner bean, so onSuccess receives the inner bean. Only sendCishan shows the loading
 * indicator. sendCishan and getPatternDetail both dismiss it whether the request succeeds or
 * fails, while getUnit does nothing to the view on error.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public class SendPresenter extends Presenter implements SendContract.Presenter {


    private final NetTaskRepository taskRepository;
    private final SendContract.View view;

    public SendPresenter(NetTaskRepository repository, SendContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void getUnit(int unitType) {
        taskRepository.getWorkingUnits(unitType, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean data) {
                // Hands only the rows of the result to the view.
                view.refreshGongxu(data.rows);
            }

            @Override
            public void onError(ApiException ex) {
            }
        }) {
        });
    }

    @Override
    public void sendCishan(String processUnitName, String procedureName, String procedureNote, String reason, String yanzhi, int patternId, String patternDesc, String patternStyleno, String patternPicMain, int totalAmount, List colorInfos) {
        // Shown before the request starts; both callbacks dismiss it, so it does not stay up after
        // a failure.
        view.showLoading("");
        taskRepository.sendCishan(processUnitName, procedureName, procedureNote, reason, yanzhi, patternId, patternDesc, patternStyleno, patternPicMain, totalAmount, colorInfos, new CallBackProxy<CustomBaseResult<DispatchCishanBean>, DispatchCishanBean>(new NormalCallBack<DispatchCishanBean>() {
            @Override
            public void onError(ApiException ex) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchCishanBean data) {
                view.dismissLoading();
                // Loading is hidden before the view gets the result, so refreshSendCishan runs
                // with the indicator already gone.
                view.refreshSendCishan(data);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId) {
        taskRepository.getPatternDetail(patternId, -1, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException ex) {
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
