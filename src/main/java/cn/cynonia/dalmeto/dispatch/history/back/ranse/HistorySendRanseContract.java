/*
 * Pairs the presenter's two calls, loading one history page and discarding a record by id, with
 * the view's single callback that receives a page of rows.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendRanseContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void historyBackRanse(int page);

        void discardBackRanse(int id);
    }

    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> data);
    }
}
