/*
 * Contract for the detail screen: the presenter loads one record by id and the view is given the
 * resulting DispatchPatternBean to show.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

/**
 * 功能 : 染色评转详情
 */
public interface ReverseDetailContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getReverseRanseDetail(int id);
    }

    interface View extends BaseContract.View {
        void refreshReceiveZhipian(DispatchPatternBean bean);
    }
}
