/*
 * Runs the screen's requests through `NetTaskRepository` and reports back to the view it was built
 * with. Loading a page passes the result's rows to `refreshData` as they are, leaving the view to
 * decide between replacing and appending by its own page counter. Discarding a record by id shows
 * a success toast and then requests page 1 again, so the view redraws the list from the start.
 * Both `onError` handlers have empty bodies, so the view gets no call when a request fails.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryReceiveZhipianPresenter extends Presenter implements HistoryReceiveZhipianContract.Presenter {
  private final NetTaskRepository taskRepository;
  private final HistoryReceiveZhipianContract.View view;

  public HistoryReceiveZhipianPresenter(NetTaskRepository taskRepository,
      HistoryReceiveZhipianContract.View view) {
    super(view);
    this.taskRepository = taskRepository;
    this.view = view;
  }

  @Override public void historyReceiveZhipian(int page) {
    taskRepository.receiveZhipianHistory(page, new CallBackProxy<CustomBaseResult<SendZhipianListBean>,
        SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
      @Override public void onSuccess(SendZhipianListBean sendZhipianListBean) {
        // `refreshData` treats null rows like an empty page.
        view.refreshData(sendZhipianListBean.rows);
      }

      @Override public void onError(ApiException e) {
      }
    }){});
  }

  @Override public void discardSendZhipian(int id) {
    taskRepository.discardReceiveZhipian(id, new CallBackProxy<CustomBaseResult<SendZhipianListBean>,
        SendZhipianListBean>(new NormalCallBack<SendZhipianListBean>() {
      @Override public void onSuccess(SendZhipianListBean sendZhipianListBean) {
        CustomToast.showTopSuccess("废弃收织片单成功");

        // Page 1 matches the `page` reset the activity makes before asking for a discard, so the
        // list is replaced rather than appended.
        HistoryReceiveZhipianPresenter.this.historyReceiveZhipian(1);
      }

      @Override public void onError(ApiException e) {

      }
    }){});
  }
}
