/*
 * Links the history activity with NetTaskRepository: historySendTuihuo requests one page and
 * passes its rows to view.refreshData. discardSendTuihuo sends one record id, shows a success or
 * failure toast, and on success reloads page 1. Both report back only through NormalCallBack
 * instances wrapped in a CallBackProxy.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

/**
 * HistoryBackClientPresenter是一个Presenter类
 */
public class HistoryBackClientPresenter extends Presenter implements HistoryBackClientContract.Presenter{
  private final NetTaskRepository taskRepository;
  private final HistoryBackClientContract.View view;

  public HistoryBackClientPresenter(NetTaskRepository taskRepository, HistoryBackClientContract.View view) {
    super(view);
    this.taskRepository = taskRepository;
    this.view = view;
  }

  @Override
  public void historySendTuihuo(int page, int type) {
    taskRepository.sendTuihuoHistory(page, type, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
      @Override
      public void onSuccess(SendZhipianListBean bean) {
        // rows may be null or empty; refreshData treats either as an empty page.
        view.refreshData(bean.rows);
      }

      @Override
      public void onError(ApiException e) {

      }
    }){});
  }

  @Override
  public void discardSendTuihuo(int id) {
    taskRepository.discardSendTuihuo(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
      @Override
      public void onSuccess(SendZhipianListBean bean) {
        CustomToast.showTopSuccess("废弃客户退货单成功");
        // The activity resets its page to 1 before voiding, so this reload makes refreshData clear
        // and refill the list.
        historySendTuihuo(1, 1);
      }

      @Override
      public void onError(ApiException e) {
        // Failure leaves the list as it was; no reload is made.
        CustomToast.showTopError("废弃客户退货单失败");
      }
    }){});
  }
}
