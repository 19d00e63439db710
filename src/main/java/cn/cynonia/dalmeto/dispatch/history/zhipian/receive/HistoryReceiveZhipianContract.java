/*
 * Declares the two sides of the screen: the presenter loads a page of received records or discards
 * one by id, and the view takes each loaded page's rows.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryReceiveZhipianContract extends BaseContract {
  interface Presenter extends BaseContract.Presenter {
    void historyReceiveZhipian(int page);

    /**
     * 作废织片单
     */
    void discardSendZhipian(int id);
  }

  interface View extends BaseContract.View {
    void refreshData(List<SendZhipianBean> sendZhipianBeans);
  }
}
