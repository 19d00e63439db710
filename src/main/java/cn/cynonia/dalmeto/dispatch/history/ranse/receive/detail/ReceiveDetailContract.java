/*
 * Pairs the detail screen's view, which takes a loaded record through refreshReceiveZhipian, with
 * the presenter, which loads that record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface ReceiveDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshReceiveZhipian(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getReceiveRanseDetail(int id);
    }
}
