/*
 * Forwards the screen's requests to NetTaskRepository and reports the results back to the view.
 * Each call wraps a NormalCallBack in a CallBackProxy. Errors only dismiss the loading indicator,
 * while success also hands the result to the view.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public class SendPresenter extends Presenter implements SendContract.Presenter{

	private final NetTaskRepository taskRepository;
    private final SendContract.View view;

    public SendPresenter(NetTaskRepository taskRepository, SendContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void sendTuihuo(int type, int objectId, int objectType
            , String objectName, String date, String note, int isPaynow
            , String totalPrice, List patternInfos){
        // Shown here and dismissed by both callbacks, so the indicator clears whether the request
        // fails or succeeds.
        view.showLoading("");
        taskRepository.sendTuihuo(type, objectId, objectType, objectName
                , date, note, isPaynow, totalPrice, patternInfos
                , new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // No message reaches the view on failure; only the indicator is cleared.
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ProcessUnitsBean processUnitsBean) {
                        view.dismissLoading();
                        // The returned ProcessUnitsBean is not passed on; the view only learns
                        // that the send finished.
                        view.refreshSendTuihuo();
                    }
                }) {});
    }

    @Override
    public void getPatternDetail(int patternId) {
        // Unlike sendTuihuo, this shows no indicator itself, yet both callbacks still dismiss one.
        taskRepository.getPatternDetail(patternId,-1,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>,TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TemplateBean.RowsBean rowsBean) {
                        view.dismissLoading();
                        // The loaded pattern goes to the view through refreshPattern.
                        view.refreshPattern(rowsBean);
                    }
                }){

                });
    }
}
