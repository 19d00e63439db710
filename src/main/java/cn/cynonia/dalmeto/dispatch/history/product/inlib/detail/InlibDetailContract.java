/*
 * Pairs the inbound detail view, which receives the loaded DispatchPatternBean, with the presenter
 * that loads that bean by record id.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface InlibDetailContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshReceiveZhipian(DispatchPatternBean bean);

    }

    interface Presenter extends BaseContract.Presenter {

        // 获取入库详情
        void getRukuDetail(int id);

    }
}
