/*
 * Fetches one page of settlement history through NetTaskRepository and passes the rows of a
 * successful result to the view. The presenter keeps no paging state. The view sends both keyword
 * and page each time and reads its own page counter to place the rows.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.history;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementHistoryBean;

public class WoolsHistoryPresenter extends Presenter implements WoolsHistoryContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final WoolsHistoryContract.View view;

    public WoolsHistoryPresenter(NetTaskRepository taskRepository, WoolsHistoryContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getWoolsSettlementHistory(String query, int page) {
        taskRepository.getSettlementWools(query, page, new CallBackProxy<CustomBaseResult<WoolsSettlementHistoryBean>, WoolsSettlementHistoryBean>(new NormalCallBack<WoolsSettlementHistoryBean>() {
            @Override
            public void onSuccess(WoolsSettlementHistoryBean woolsSettlementHistoryBean) {
                // Only the rows leave the bean. They may be null, which the view handles like an
                // empty page.
                view.woolsSettlementHistorySuccess(woolsSettlementHistoryBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
