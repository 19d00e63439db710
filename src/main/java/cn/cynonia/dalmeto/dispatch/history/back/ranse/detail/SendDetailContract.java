/*
 * Pairs the detail screen's view and presenter: getBackRanseDetail(id) loads a record, and
 * refreshBackRanse receives it.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface SendDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshBackRanse(DispatchPatternBean data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBackRanseDetail(int id);
    }
}
