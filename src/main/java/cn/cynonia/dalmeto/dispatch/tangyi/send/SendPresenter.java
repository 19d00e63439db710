/*
 * Presenter that forwards each request to NetTaskRepository and routes the result back to the
 * view. Each call wraps a NormalCallBack in a CallBackProxy, and onSuccess passes the unwrapped
 * bean to the matching refresh method. sendTangyi shows a loading indicator first and dismisses it
 * whether the call succeeds or fails. getPatternDetail dismisses the indicator on either outcome
 * but does not show it.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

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
	private final SendContract.View        view;

	public SendPresenter(NetTaskRepository taskRepository, SendContract.View view) {
		super(view);
		this.taskRepository=taskRepository;
		this.view = view;
	}

	@Override
	public void getUnit() {
		// Errors are dropped, so refreshUnit runs only on success.
		taskRepository.getWorkingUnits(Constants.WORKING_TYPE_TANGYI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>
				(new NormalCallBack<ProcessUnitsBean>() {


					@Override
					public void onError(ApiException e) {

					}

					@Override
					public void onSuccess(ProcessUnitsBean bean) {
						// Only the rows of the result reach the view.
						view.refreshUnit(bean.rows);
					}
				}){});
	}

	@Override
	public void sendTangyi(int processUnitId,int fantang,String date, List patternInfos,String totalPrice, String note) {
		view.showLoading("");
		// All six arguments go to the repository exactly as received.
		taskRepository.sendTangyi(processUnitId,fantang, date, patternInfos,totalPrice, note, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>
				(new NormalCallBack<DispatchPatternBean>() {

					@Override
					public void onError(ApiException e) {
						// Failure also dismisses the indicator, so it does not stay up after a
						// failed send; the error itself is not passed on to the view.
						view.dismissLoading();
					}

					@Override
					public void onSuccess(DispatchPatternBean bean) {
						view.dismissLoading();
						view.refreshSendTangyi(bean);
					}
				}){});
	}

	@Override
	public void getPatternDetail(int patternId, int processUnitId) {
		// The callbacks have the same shape as in sendTangyi: dismiss on both outcomes, and on
		// success pass the pattern to refreshPattern.
		taskRepository.getPatternDetail(patternId, processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>
				(new NormalCallBack<TemplateBean.RowsBean>() {
					@Override
					public void onError(ApiException e) {
						view.dismissLoading();
					}

					@Override
					public void onSuccess(TemplateBean.RowsBean bean) {
						view.dismissLoading();
						view.refreshPattern(bean);
					}
				}){});
	}
}
