/*
 * Pairs the detail presenter, which loads a pattern's stock by id, type, process unit and page,
 * with the view that receives the result through refreshWeihuo.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternStockBean;

public interface WeihuoDetailContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getWeihuoDetail(int id,int type,int processUnitId,int page);
    }
    interface View extends BaseContract.View {
        void refreshWeihuo(PatternStockBean patternStockBean);
    }
}
