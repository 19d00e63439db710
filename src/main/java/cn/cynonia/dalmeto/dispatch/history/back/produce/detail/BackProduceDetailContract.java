/*
 * Pairs a view that receives a loaded DispatchPatternBean through backSuccess with a presenter
 * that requests it with getBackDetail(tuihuo_id).
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface BackProduceDetailContract extends BaseContract{

    interface View extends BaseContract.View{

        void backSuccess(DispatchPatternBean bean);

    }

    interface Presenter extends BaseContract.Presenter{

       void getBackDetail(int tuihuo_id);
    }



}
