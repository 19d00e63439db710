/*
 * Fetches data through NetTaskRepository and passes results to SendContract.View. Each method
 * makes one repository call whose CallBackProxy unwraps a CustomBaseResult into the bean given to
 * a NormalCallBack. backZhipian and getPatternDetail dismiss the view's loading state on both
 * success and error, before any refresh. getZhiji does not touch the loading state.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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
    public void getZhiji() {
        // Errors are ignored here, so a failed load leaves the view without any refresh or
        // message.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException exception) {

            }

            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                // Only the rows of the result reach the view.
                view.refreshZhiji(processUnitsBean.rows);
            }
        }) {
        });
    }

    @Override
    public void backZhipian(int processUnitId, String date, List patternInfos, String note) {
        taskRepository.backZhipian(processUnitId, date, patternInfos, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException exception) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                // Loading is dismissed before the view refreshes, and on error it is dismissed
                // with no refresh.
                view.dismissLoading();
                view.refreshSendZhipian(dispatchPatternBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException exception) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean bean) {
                view.dismissLoading();
                // The view gets the pattern detail bean as returned by the repository.
                view.refreshPattern(bean);
            }
        }) {
        });

    }
}
