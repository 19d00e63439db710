/*
 * Pairs the send-detail presenter, which loads one record by id, with the view that receives the
 * loaded DispatchPatternBean.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface SendDetailContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getSendOutgoingDetail(int id);

    }

    interface View extends BaseContract.View {

        void refreshSendFengpan(DispatchPatternBean bean);
    }

}
