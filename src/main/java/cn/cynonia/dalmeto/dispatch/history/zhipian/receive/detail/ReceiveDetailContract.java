/*
 * Pairs a view that displays one DispatchPatternBean with a presenter that loads a record by id,
 * either as a receive record or as a rework record.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface ReceiveDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshReceiveZhipian(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getReceiveZhipianDetail(int id);

        void getReworkZhipianDetail(int id);
    }
}
