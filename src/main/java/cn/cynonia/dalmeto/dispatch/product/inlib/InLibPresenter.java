/*
 * Sends the two InLibContract requests through NetTaskRepository and turns each reply into view
 * calls. Each callback is a NormalCallBack wrapped in a CallBackProxy typed on CustomBaseResult of
 * TemplateBean.RowsBean. On success the loading indicator is dismissed and the matching refresh
 * method runs. On failure the indicator is only dismissed.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public class InLibPresenter extends Presenter implements InLibContract.Presenter {
    private final InLibContract.View view;
    private final NetTaskRepository taskRepository;

    public InLibPresenter(NetTaskRepository taskRepository,
                          InLibContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void sendRuku(int objectId, int objectType, String objectName, String date,
                         String note, int isPaynow, String totalPrice,
                         List<PatternInfosBean> patternInfos) {
        // Loading is shown before the request, and both callbacks dismiss it, so it clears on
        // success and on error alike.
        view.showLoading("");
        // The trailing empty braces make an anonymous subclass of CallBackProxy, which records its
        // type arguments in the subclass's generic superclass, where reflection can read them.
        taskRepository.sendRuku(objectId, objectType, objectName, date, note, isPaynow, totalPrice, patternInfos,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onError(ApiException exception) {
                        // The ApiException is not passed on, and the view gets no refresh call.
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TemplateBean.RowsBean info) {
                        view.dismissLoading();
                        view.refreshRuku();
                    }
        }){});
    }

    @Override
    public void getPatternDetail(int patternId) {
        taskRepository.getPatternDetail(patternId, -1,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onError(ApiException exception) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TemplateBean.RowsBean info) {
                        // The detail reaches the view only after the indicator is dismissed.
                        view.dismissLoading();
                        view.refreshPattern(info);
                    }
                }){});
    }
}
