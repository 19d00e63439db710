/*
 * Pairs the list screen's view callbacks with a presenter that loads one numbered page of working
 * units.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.houzheng;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

public interface HouzhengContract extends BaseContract {

    interface View extends BaseContract.View {

        /**
         * 渲染工作单位列表
         *
         * @param houzhengList 工作单位列表
         */
        void refreshHouzheng(List<ProcessUnitsBean.RowsBean> houzhengList);

        /**
         * Called instead of refreshHouzheng when a page request fails.
         */
        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {

        void getHouzheng(int page);
    }

}
