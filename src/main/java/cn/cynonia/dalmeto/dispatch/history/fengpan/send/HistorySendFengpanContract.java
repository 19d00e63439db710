/*
 * Declares the history list screen's view, which receives a page of SendZhipianBean records, and
 * its presenter, which loads a page by index and discards a record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendFengpanContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void historySendFengpan(int pageIndex);
        void discardSendZhipian(int id);
    }
}
