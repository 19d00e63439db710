package cn.cynonia.dalmeto.mine.position.manage;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PositionBean;

import java.util.List;

/**
 * Contract between the position list screen and its presenter.
 */
public interface PositionManageContract extends BaseContract {

    interface View extends BaseContract.View {
        /**
         * Receives the positions of one page.
         */
        void refreshPositions(List<PositionBean.RowsBean> rows);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Pages are 1-based.
         */
        void getPositions(int page);
    }
}
