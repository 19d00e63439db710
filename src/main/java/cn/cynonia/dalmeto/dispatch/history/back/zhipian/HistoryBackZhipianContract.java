package cn.cynonia.dalmeto.dispatch.history.back.zhipian;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

/**
 * Contract for the history screen: the presenter loads a page of records, and the view receives
 * the rows.
 */
public interface HistoryBackZhipianContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter{

        void historyBackZhipian(int page);
    }

    interface View extends BaseContract.View{
        void refreshData(List<SendZhipianBean> beans);
    }
}
