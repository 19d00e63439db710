/*
 * Declares the two sides of the tangyi history screen: the view takes a page of rows, and the
 * presenter fetches a page by number or voids a record by id.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistorySendTangyiContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshData(List<SendZhipianBean> beans);
    }

    interface Presenter extends BaseContract.Presenter {

        void historySendTangyi(int page);
        void discardSendTangyi(int id);
    }
}
