/*
 * Pairs the factory screen's view callbacks with the presenter requests behind them: getStock
 * leads to refreshStock, and zhijieWanjie leads to refreshWanjie.
 */
package cn.cynonia.dalmeto.textile.produce.factory;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternStockBean;

public interface FactoryContract extends BaseContract {
    interface  View extends BaseContract.View{
        void refreshStock(PatternStockBean mPatternStockBean);
        void refreshWanjie();
    }

    interface Presenter extends BaseContract.Presenter {
        void getStock(int produce_id, int type, int process_unit_id, int page);
        void zhijieWanjie(int produce_id,  int process_unit_id);
    }
}
