package cn.cynonia.dalmeto.message.all;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.AllMessageBean;

/**
 * Contract of the message centre: one summary row per message type.
 */
public interface AllMessageContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshMessage(AllMessageBean bean);

    }

    interface Presenter extends BaseContract.Presenter {

        void getAllMessage();

    }
}
