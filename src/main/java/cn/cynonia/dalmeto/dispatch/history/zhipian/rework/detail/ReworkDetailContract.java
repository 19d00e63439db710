/*
 * Declares the detail screen's presenter and view pair: the presenter fetches one rework record by
 * id, and the view is given the loaded DispatchPatternBean to display.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface ReworkDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshReworkZhipian(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getReworkZhipianDetail(int id);
    }
}
