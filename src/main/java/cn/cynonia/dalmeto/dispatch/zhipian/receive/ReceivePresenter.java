/*
 * Passes each ReceiveContract request to NetTaskRepository and turns the callback into a call on
 * the view. Each request wraps a NormalCallBack in a CallBackProxy, and the trailing empty braces
 * make each proxy an anonymous subclass. receiveZhipian shows loading before its call and
 * dismisses it on both outcomes. getPatternDetail dismisses loading on both outcomes but does not
 * show it itself. getZhiji has no loading step.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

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

public class ReceivePresenter extends Presenter implements ReceiveContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ReceiveContract.View view;

    public ReceivePresenter(NetTaskRepository taskRepository, ReceiveContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getZhiji() {
        // WORKING_TYPE_ZHIJI selects which kind of working unit is fetched; only the rows list is
        // passed to the view.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                view.refreshZhiji(processUnitsBean.rows);
            }

            // On error the view gets no call at all for this request.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void receiveZhipian(int processUnitId, String yanzhi, String date,List patternInfos, String totalPrice,String note) {
        // Shown before the request so that each callback below can dismiss it.
        view.showLoading("");
        taskRepository.receiveZhipian(processUnitId, yanzhi, date,patternInfos,totalPrice,note,
                new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                        // Loading is dismissed before the result is shown, and the error path
                        // dismisses it as well.
                        view.dismissLoading();
                        view.refreshReceiveZhipian(dispatchPatternBean);
                    }
                }) {
                });
    }

    @Override
    public void getPatternDetail(int patternId, int processUnitId) {
        // Shares the same callback shape as receiveZhipian: dismiss first, then pass the detail on
        // through refreshPattern.
        taskRepository.getPatternDetail(patternId,processUnitId,new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>,TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean rowsBean) {
                view.dismissLoading();
                view.refreshPattern(rowsBean);
            }
        }){});
    }
}
