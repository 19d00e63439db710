/*
 * Pairs the receive-detail screen with its presenter: the presenter loads a record by id and hands
 * the result to the view through refreshReceiveZhipian.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface ReceiveDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshReceiveZhipian(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getReceiveOutgoingDetail(int id);
    }
}
