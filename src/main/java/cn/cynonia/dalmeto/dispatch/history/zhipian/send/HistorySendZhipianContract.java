/*
 * Declares the view callback and presenter requests through which the sent-zhipian history screen
 * and its presenter talk to each other.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendZhipianContract extends BaseContract{
    interface  View extends BaseContract.View{
        void refreshData(List<SendZhipianBean> list);
    }
    interface Presenter extends BaseContract.Presenter {
        void historySendZhipian(int page);
        void discardSendZhipian(int id);
    }
}
