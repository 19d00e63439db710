/*
 * Fetches one page of inbound settlement history for a query through NetTaskRepository and passes
 * the page's rows to the view. It keeps no paging state, so the caller chooses page numbers and
 * how to merge results. The error callback has no body, so a failed request produces no call on
 * the view.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.history;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.RukuHistoryBean;

public class RukuHistoryPresenter extends Presenter implements RukuHistoryContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final RukuHistoryContract.View view;

    public RukuHistoryPresenter(final NetTaskRepository taskRepository, final RukuHistoryContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getRukuSettlementHistory(String query,int page) {
        taskRepository.getSettlementRukus(query,page, new CallBackProxy<CustomBaseResult<RukuHistoryBean>, RukuHistoryBean>(new NormalCallBack<RukuHistoryBean>() {

            @Override
            public void onSuccess(RukuHistoryBean rukuHistoryBean) {
                // Only the rows field is passed on. It may be null, which the activity handles
                // like an empty page.
                view.rukuSettlementHistorySuccess(rukuHistoryBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

}
