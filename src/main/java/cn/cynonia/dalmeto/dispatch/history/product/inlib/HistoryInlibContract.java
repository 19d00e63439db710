/*
 * Declares the view and presenter roles for the history list: the presenter loads a page or voids
 * an entry by id, and the view receives each page's rows.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * Function: 历史-入库列表契约接口
 */
public interface HistoryInlibContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshData(List<SendZhipianBean> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void historyInlib(int page);
        void discardInlib(int id);
    }
}
