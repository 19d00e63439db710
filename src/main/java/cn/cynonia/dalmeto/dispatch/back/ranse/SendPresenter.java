/*
 * Forwards each contract request to NetTaskRepository and turns the replies into calls on the
 * view. Each request wraps a NormalCallBack in a CallBackProxy whose type arguments name the
 * CustomBaseResult envelope and the payload type the callback receives. Of the three requests,
 * only backRanse shows a loading indicator itself. Its success dismisses the indicator and then
 * refreshes the view, and an error only dismisses it.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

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

  @Override public void getUnit() {
    // Asks for the units of type WORKING_TYPE_RANCHANG. A null reply or null rows leaves the view
    // as it is, and errors are ignored.
    taskRepository.getWorkingUnits(Constants.WORKING_TYPE_RANCHANG,
        new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(
            new NormalCallBack<ProcessUnitsBean>() {
              @Override public void onSuccess(ProcessUnitsBean o) {
                if (o != null && o.rows != null) {
                  view.refreshUnit(o.rows);
                }
              }

              @Override public void onError(ApiException ex) {

              }
            }) {

        });
  }

  @Override public void backRanse(int processUnitId, String date, List patternInfos,
      String note) {
    view.showLoading("");
    // The reply is typed as ProcessUnitsBean, but success never reads it; reaching onSuccess is
    // what triggers refreshBackRanse.
    taskRepository.backRanse(processUnitId, date, patternInfos, note,
        new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(
            new NormalCallBack<ProcessUnitsBean>() {
              @Override public void onError(ApiException ex) {
                view.dismissLoading();
              }

              @Override public void onSuccess(ProcessUnitsBean o) {
                view.dismissLoading();
                view.refreshBackRanse();
              }
            }) {
        });
  }

  @Override public void getPatternDetail(int patternId, int processUnitId) {
    // This method shows no loading indicator, yet both outcomes dismiss one. On success the detail
    // is passed as received to refreshPattern.
    taskRepository.getPatternDetail(patternId, processUnitId,
        new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
            new NormalCallBack<TemplateBean.RowsBean>() {
              @Override public void onError(ApiException ex) {
                view.dismissLoading();
              }

              @Override public void onSuccess(TemplateBean.RowsBean o) {
                view.dismissLoading();
                view.refreshPattern(o);
              }
            }) {
        });
  }
}
