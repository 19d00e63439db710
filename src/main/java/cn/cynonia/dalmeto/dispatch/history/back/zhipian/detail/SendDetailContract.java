/*
 * Pairs a presenter that fetches one record by id with a view that receives the loaded
 * DispatchPatternBean. BackDetailActivity and SendDetailPresenter implement the two sides.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface SendDetailContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter{

        void getBackZhipianDetail(int id);
    }

    interface View extends BaseContract.View{
        void refreshSendZhipian(DispatchPatternBean bean);
    }
}
