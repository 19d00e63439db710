/*
 * Turns the screen's requests into repository calls and passes the results back to the view. Each
 * method wraps a NormalCallBack in a CallBackProxy. On success, the proxy's data goes to the
 * matching refresh method on the view. Only receiveRanse shows a loading state before sending, and
 * its callbacks dismiss it on both success and error.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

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

/**
 * @Description 领染实现类
 */
public class ReceivePresenter extends Presenter implements ReceiveContract.Presenter {


    private final NetTaskRepository taskRepository;
    private final ReceiveContract.View view;

    public ReceivePresenter(NetTaskRepository taskRepository, ReceiveContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getUnit() {
        // Asks for units of type WORKING_TYPE_RANCHANG and hands their rows to the view. An error
        // leaves the view unchanged.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_RANCHANG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean data) {
                view.refreshUnit(data.rows);
            }

            @Override
            public void onError(ApiException exception) {

            }
        }){});
    }

    @Override
    public void receiveRanse(int processUnitId, String date, List patternInfos, String totalPrice, String note) {
        // Shown before the request starts. Both callbacks below dismiss it, so it does not stay up
        // after a failure.
        view.showLoading("");
        taskRepository.receiveRanse(processUnitId, date, patternInfos, totalPrice, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException exception) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean data) {
                view.dismissLoading();
                view.refreshReceiveRanse(data);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // Both outcomes dismiss any loading state; on success the pattern then goes to
        // refreshPattern.
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException exception) {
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
