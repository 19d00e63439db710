/*
 * Passes the factory screen's two requests to NetTaskRepository and reports the results back
 * through the view. Each call wraps a NormalCallBack in a CallBackProxy that turns a
 * CustomBaseResult into its PatternStockBean payload. Success goes to refreshStock or
 * refreshWanjie, and onError is empty, so a failed request leaves the screen unchanged.
 */
package cn.cynonia.dalmeto.textile.produce.factory;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;

public class FactoryPresenter extends Presenter implements FactoryContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final FactoryContract.View view;

    /**
     * The view goes to the base Presenter and is also kept here for the callbacks.
     */
    public FactoryPresenter(NetTaskRepository taskRepository, FactoryContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getStock(int produce_id, int type, int process_unit_id, int page) {
        // The arguments pass straight through in the order produce id, type, unit id, page.
        taskRepository.dalmetoStocks(produce_id, type, process_unit_id, page, new
                CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new
                                                                                            NormalCallBack<PatternStockBean>() {

                    @Override
                    public void onSuccess(PatternStockBean mPatternStockBean) {
                        // A reply with no stocks never reaches the view, so its contact details
                        // and completion status aren't shown either.
                        if (mPatternStockBean.stocks != null) {
                            view.refreshStock(mPatternStockBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }

    @Override
    public void zhijieWanjie(int produce_id, int process_unit_id) {
        taskRepository.patternWanjie(produce_id,  process_unit_id, new
                CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new
                                                                                            NormalCallBack<PatternStockBean>() {

                    @Override
                    public void onSuccess(PatternStockBean patternStockBean) {
                        // The payload is not read; any success counts as completion.
                        view.refreshWanjie();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }
}
