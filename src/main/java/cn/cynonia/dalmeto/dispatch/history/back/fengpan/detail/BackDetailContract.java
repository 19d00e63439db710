/*
 * Pairs the detail screen with its presenter: the presenter fetches one entry by id, and the view
 * receives it through refreshBackFengpan.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface BackDetailContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshBackFengpan(DispatchPatternBean detailBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBackFengpanDetail(int id);
    }
}
