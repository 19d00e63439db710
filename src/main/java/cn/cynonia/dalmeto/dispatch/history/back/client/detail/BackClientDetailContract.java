/*
 * Pairs a screen and its presenter: getBackDetail(id) requests one record, and the view receives
 * it through backSuccess.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface BackClientDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void backSuccess(DispatchPatternBean patternBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBackDetail(int id);
    }
}
