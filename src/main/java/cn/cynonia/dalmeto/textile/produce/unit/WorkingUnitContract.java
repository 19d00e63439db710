/*
 * Pairs the view and presenter of the unit stats screen: the presenter loads a page by id, type
 * and page number, and the view gets the bean or a refresh stop.
 */
package cn.cynonia.dalmeto.textile.produce.unit;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;

public interface WorkingUnitContract extends BaseContract {

    interface View extends BaseContract.View {
        void updateUnitStats(ProduceUnitStatsBean bean);

        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        void unitStats(int id, int type, int page);
    }

}
