/*
 * Links the detail screen's two sides: the presenter is asked for a record by id, and the view
 * receives the loaded ModifyOutgoingDetailBean to display.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ModifyOutgoingDetailBean;

public interface SendDetailContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshModifyOutgoing(ModifyOutgoingDetailBean detailBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getModifyOutgoingDetail(int detail_id);
    }
}
