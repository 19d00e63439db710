/*
 * Fetches production stats for one style through NetTaskRepository and passes a successful result
 * to the view's updateProduceStats, so each call to produceStats leads to at most one screen
 * update.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProduceStatsBean;

public class DetailPresenter extends Presenter implements DetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final DetailContract.View view;

    public DetailPresenter(NetTaskRepository taskRepository, DetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void produceStats(int styleId) {
        // CallBackProxy is subclassed anonymously, so its type arguments stay recorded in that
        // class at runtime. Only onSuccess reaches the view; onError leaves the screen as it was.
        taskRepository.dalmetoProduceStats(styleId, new CallBackProxy<CustomBaseResult<ProduceStatsBean>, ProduceStatsBean>(new NormalCallBack<ProduceStatsBean>() {
            @Override
            public void onSuccess(ProduceStatsBean bean) {
                view.updateProduceStats(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
