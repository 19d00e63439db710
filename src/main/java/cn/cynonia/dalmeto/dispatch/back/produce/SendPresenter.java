/*
 * Passes the view's requests to NetTaskRepository and reports the results back to the view. Each
 * request hands the repository a NormalCallBack wrapped in a CallBackProxy typed for a
 * CustomBaseResult payload. On success the loading indicator is dismissed and the view is told to
 * refresh; on error the indicator is only dismissed, and the view gets no error detail.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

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
    public void sendTuihuo(int type, int objectId, int objectType, String objectName, String date, String note, int isPaynow, String totalPrice, List patternInfos) {
        // Shown before the request so that the dismissLoading in either callback balances it.
        view.showLoading("");
        taskRepository.sendTuihuo(type, objectId, objectType, objectName, date, note, isPaynow, totalPrice, patternInfos, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                // The exception is not passed on; the view only loses its loading indicator.
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ProcessUnitsBean data) {
                view.dismissLoading();
                // Called only after a successful response, letting the view update for the
                // completed send.
                view.refreshSendTuihuo();
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int id) {
        // Unlike sendTuihuo, this does not call showLoading first; both outcomes still call
        // dismissLoading.
        taskRepository.getPatternDetail(id, -1, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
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
