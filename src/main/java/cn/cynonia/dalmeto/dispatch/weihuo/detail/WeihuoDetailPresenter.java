/*
 * Loads stock detail through NetTaskRepository and forwards each successful result to the view.
 * getWeihuoDetail passes its four arguments unchanged to dalmetoStocks. Its callback is wrapped in
 * a CallBackProxy typed with the CustomBaseResult response and the PatternStockBean payload.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;

public class WeihuoDetailPresenter extends Presenter implements WeihuoDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final WeihuoDetailContract.View view;

    public WeihuoDetailPresenter(NetTaskRepository taskRepository, WeihuoDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        // The view is also given to the base Presenter. This copy is the one the success callback
        // calls.
        this.view = view;
    }

    @Override
    public void getWeihuoDetail(int id, int type, int processUnitId, int page) {
        taskRepository.dalmetoStocks(id,type,processUnitId,page,new CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new NormalCallBack<PatternStockBean>() {
            @Override
            public void onSuccess(PatternStockBean patternStockBean) {
                // refreshWeihuo receives the PatternStockBean as delivered and reads its pattern
                // and stocks.
                view.refreshWeihuo(patternStockBean);
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }
}
