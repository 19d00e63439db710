/*
 * Forwards view requests to NetTaskRepository and passes results back to SendContract.View. Each
 * call wraps a NormalCallBack in a CallBackProxy, and the trailing {} on each makes an anonymous
 * subclass of it. Only backFengpan shows a loading state itself; the pattern lookup only dismisses
 * it.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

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
        // Asks for units of the Constants.WORKING_TYPE_FENGPAN type. On error nothing reaches the
        // view.
        taskRepository.getWorkingUnits4SendZhipian(Constants.WORKING_TYPE_FENGPAN, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>
                , ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean data) {
                view.refreshFengpanUnit(data.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }){});
    }

    @Override
    public void backFengpan(int processUnitId, String date, List patternInfos, String note) {
        // Loading is shown first and dismissed on both success and error, so the indicator ends
        // either way.
        view.showLoading("");
        taskRepository.backFengpan(processUnitId, date, patternInfos, note
                , new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(
                        new NormalCallBack<ProcessUnitsBean>() {
                            @Override
                            public void onError(ApiException e) {
                                view.dismissLoading();
                            }

                            @Override
                            public void onSuccess(ProcessUnitsBean data) {
                                view.dismissLoading();
                                view.refreshBackFengpan();
                            }
                        }){});
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // Dismisses loading on both outcomes, though this method does not show it, and the view is
        // refreshed only on success.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>
                , TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean data) {
                view.dismissLoading();
                view.refreshPattern(data);
            }
        }){});
    }
}
