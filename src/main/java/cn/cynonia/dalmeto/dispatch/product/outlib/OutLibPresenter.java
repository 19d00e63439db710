/*
 * Forwards each contract request to NetTaskRepository and turns its callback into view calls.
 * Every request wraps a NormalCallBack in a CallBackProxy typed with the result wrapper and the
 * bean the callback receives. The pattern and chuku requests dismiss loading on both outcomes. The
 * QR request touches the view only on success.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class OutLibPresenter extends Presenter implements OutLibContract.Presenter {

	private final NetTaskRepository     taskRepository;
	private final OutLibContract.View        view;

	public OutLibPresenter(NetTaskRepository taskRepository, OutLibContract.View view) {
		super(view);
		this.taskRepository = taskRepository;
		this.view = view;
	}

	@Override
	public void sendChuku(int objectId, int objectType, String objectName, String date, String clientNumber,
                          int isPaynow, String totalPrice, List<PatternInfosBean> patternInfos) {
		// The only showLoading in this presenter; both callbacks below dismiss it before doing
		// anything else.
		view.showLoading("");
		taskRepository.sendChuku(objectId, objectType, objectName, date, clientNumber, isPaynow,
                totalPrice, patternInfos, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {

			@Override
			public void onError(ApiException e) {
                // A failure only ends loading; no error is passed to the view.
                OutLibPresenter.this.view.dismissLoading();
			}

			@Override
			public void onSuccess(DispatchPatternBean bean) {
                OutLibPresenter.this.view.dismissLoading();
                OutLibPresenter.this.view.refreshChuku(bean);
			}
		}) {
		});
	}

	@Override
	public void getPatternDetail(final int pattern_id) {
		// No loading is shown for this request, yet both callbacks dismiss it.
		taskRepository.getPatternDetail(pattern_id, -1, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
			@Override
			public void onError(ApiException e) {
                OutLibPresenter.this.view.dismissLoading();
			}

			@Override
			public void onSuccess(TemplateBean.RowsBean bean) {
                OutLibPresenter.this.view.dismissLoading();
                OutLibPresenter.this.view.refreshPattern(bean);
			}
		}) {
		});
	}

	@Override
	public void outlibQrcode(int chuku_id) {
		// The request body is a JSON object with the single key chuku_id.
		JSONObject object = new JSONObject();
        object.put("chuku_id",chuku_id);
        taskRepository.qrcodeContent(2,object,new CallBackProxy<CustomBaseResult<QrcodeBean>,QrcodeBean>(new NormalCallBack<QrcodeBean>() {


            @Override
            public void onSuccess(QrcodeBean bean) {
                // A result without qrcontent is dropped, so the view is not refreshed.
                if(bean.qrcontent!=null)
                OutLibPresenter.this.view.refreshQrcode(bean.qrcontent);
            }

            // Errors are ignored: this request shows no loading, and nothing is shown to the user.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
	}
}
