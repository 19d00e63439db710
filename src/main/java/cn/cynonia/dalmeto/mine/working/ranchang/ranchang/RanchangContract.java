package cn.cynonia.dalmeto.mine.working.ranchang.ranchang;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

/**
 * Contract between the list screen and its presenter.
 */
public interface RanchangContract extends BaseContract {

    interface View extends BaseContract.View {
        /**
         * Receives the rows of one page. An empty list means no more rows.
         */
        void refreshRanchang(List<ProcessUnitsBean.RowsBean> list);
        /**
         * Called when a request fails, to stop the refresh spinner.
         */
        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Pages are 1-based.
         */
        void getRanchang(int page);
    }
}
