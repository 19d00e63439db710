/*
 * Connects the wage history view to NetTaskRepository. Each call starts one request for the given
 * query and page, and the result comes back through the view. Both success and error dismiss the
 * loading indicator, but only success hands rows to the view.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.history;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SalariesHistoryBean;

/**
 * desc MVP Presenter
 */
public class WageHistoryPresenter extends Presenter implements WageHistoryContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final WageHistoryContract.View view;

    public WageHistoryPresenter(NetTaskRepository taskRepository, WageHistoryContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getSalariesSettlementHistory(String query, final int page) {

        // CallBackProxy wraps the NormalCallBack, and the trailing braces make an anonymous
        // subclass of the proxy.
        taskRepository.getSettlementSalaries(query, page, new CallBackProxy<CustomBaseResult<SalariesHistoryBean>, SalariesHistoryBean>(new NormalCallBack<SalariesHistoryBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(SalariesHistoryBean salariesHistoryBean) {
                view.dismissLoading();
                // Only the rows are passed on; the activity decides between replacing and
                // appending from its own page field.
                view.salariesSettlementHistorySuccess(salariesHistoryBean.rows);
            }
        }) {
        });


    }
}
