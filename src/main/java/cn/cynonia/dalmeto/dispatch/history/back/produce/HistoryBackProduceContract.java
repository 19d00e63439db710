/*
 * Declares the two roles of the history screen: the view takes a list of SendZhipianBean rows
 * through refreshData, and the presenter loads a history page or discards one entry by id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SendZhipianBean;

import java.util.List;

public interface HistoryBackProduceContract extends BaseContract {
    interface View extends BaseContract.View {
        public void refreshData(List<SendZhipianBean> items);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * page and type are passed unchanged to the history request.
         */
        public void historySendTuihuo(int page, int type);
        public void discardSendTuihuo(int id);
    }
}
