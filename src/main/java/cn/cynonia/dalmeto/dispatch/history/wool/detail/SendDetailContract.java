/*
 * Declares the detail screen's pair: the presenter fetches one record by id through
 * getBackWoolDetail, and the view receives it as a DispatchPatternBean through refreshBackWool,
 * which SendDetailActivity implements.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

/**
 * 描述: 回毛历史-单据详细Contract
 */
public interface SendDetailContract extends BaseContract {
    interface View extends BaseContract.View {

        /**
         * 刷新 回毛历史-单据详细UI
         * @param bean
         */
        void refreshBackWool(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * 网络请求获取 回毛单据详细数据
         *
         * @param id
         */
        void getBackWoolDetail(int id);

    }
}
