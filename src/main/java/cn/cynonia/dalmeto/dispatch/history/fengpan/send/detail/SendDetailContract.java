/*
 * Declares the detail screen's view, which receives one DispatchPatternBean, and its presenter,
 * which requests that record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface SendDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshSendFengpan(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getSendFengpanDetail(int id);
    }
}
