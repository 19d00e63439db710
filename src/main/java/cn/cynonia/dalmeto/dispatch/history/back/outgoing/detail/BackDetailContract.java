/*
 * Declares the presenter and view pair for the return detail screen: the presenter fetches one
 * record by id, and the view receives it whole as a DispatchPatternBean.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface BackDetailContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getBackOutgoingDetail(int id);
    }

    interface View extends BaseContract.View {

        void refreshBackOutgoing(DispatchPatternBean pattern);

    }
}
