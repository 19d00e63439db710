/*
 * Pairs the detail screen's view, which receives production stats, with its presenter, which
 * requests them by style id. DetailActivity implements the view side and DetailPresenter the
 * presenter side.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProduceStatsBean;

public interface DetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void updateProduceStats(ProduceStatsBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void produceStats(int styleId);
    }

}
