package cn.cynonia.dalmeto.dispatch.history.back.client;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * HistoryBackClientContract是一个契约类，在HistoryBackClientActivity、HistoryBackClientPresenter中引用
 */
public interface HistoryBackClientContract extends BaseContract {

    interface View extends BaseContract.View{
        void refreshData(List<SendZhipianBean> beans);
    }

    /**
     * Paging and discard requests. Results come back through View.refreshData.
     */
    interface Presenter extends BaseContract.Presenter{
        /**
         * The second argument reaches the repository as its type; every caller here passes 1.
         */
        void historySendTuihuo(int page, int type);
        void discardSendTuihuo(int id);
    }
}
