/*
 * Pairs the stock screen and its presenter: getStock asks for one page of stock by pattern, type
 * and processing unit, and refreshStock receives the colour rows.
 */
package cn.cynonia.dalmeto.textile.stock;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternStockBean;

import java.util.List;

public interface StockContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshStock(List<PatternStockBean.StocksBean> stocksBeans);
    }

    interface Presenter extends BaseContract.Presenter {

        void getStock(int patternId, int type, int processUnitId, int page);

    }

}
