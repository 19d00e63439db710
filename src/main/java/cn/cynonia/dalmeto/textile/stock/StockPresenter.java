/*
 * Fetches stock rows for the screen through NetTaskRepository and passes them to the view.
 * CallBackProxy is typed from CustomBaseResult<PatternStockBean> to PatternStockBean, and it wraps
 * the NormalCallBack that receives the bean.
 */
package cn.cynonia.dalmeto.textile.stock;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;

public class StockPresenter extends Presenter implements StockContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final StockContract.View view;

    public StockPresenter(NetTaskRepository taskRepository, StockContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getStock(int patternId, int type, int processUnitId, int page) {
        // The trailing braces below make an anonymous subclass of CallBackProxy.
        taskRepository.dalmetoStocks(patternId, type, -1, page, new CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new NormalCallBack<PatternStockBean>() {
            @Override
            public void onSuccess(PatternStockBean stockBean) {
                // A missing stocks list leaves the view unchanged rather than clearing it.
                if (stockBean.stocks != null)
                    view.refreshStock(stockBean.stocks);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
