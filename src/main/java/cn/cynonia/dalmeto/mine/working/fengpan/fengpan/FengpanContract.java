/*
 * Pairs the list screen and its loader: getFengpan(page) answers through refreshFengpan with the
 * rows or disableRefresh on failure.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.fengpan;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

public interface FengpanContract extends BaseContract {

    interface View extends BaseContract.View {
        /**
         * Receives one page's rows; the page number is kept by the view.
         */
        void refreshFengpan(List<ProcessUnitsBean.RowsBean> rows);

        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        void getFengpan(int page);
    }
}
