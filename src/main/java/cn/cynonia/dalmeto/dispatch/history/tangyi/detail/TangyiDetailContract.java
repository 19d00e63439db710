/*
 * Pairs the detail screen's two roles: the presenter loads a record by id, and the view receives
 * it through refreshReceiveZhipian.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface TangyiDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshReceiveZhipian(DispatchPatternBean patternBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getSendTangyiDetail(int id);
    }
}
