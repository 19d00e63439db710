/*
 * MVP contract for the send history screen: the presenter loads one page through
 * historySendCishan, and the view receives that page's records through refreshData.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;

import java.util.List;

public interface HistorySendCishanContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter{
        void historySendCishan(int page);
    }

    interface View extends BaseContract.View{
        void refreshData(List<DispatchCishanBean> data);
    }
}
