/*
 * Pairs the detail view with its presenter: the presenter loads or discards a record by id, and
 * the view receives the loaded record.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;

public interface SendDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshSendCishan(DispatchCishanBean sendCishanBean);
    }

    interface Presenter extends BaseContract.Presenter{

        void getSendCishanDetail(int id);

        void discardSendCishan(int id);

    }
}
