/*
 * Fetches one page of sub-accounts through NetTaskRepository and passes the resulting rows to the
 * view. The presenter keeps no paging state: the caller supplies pageNo, and the view decides
 * whether the rows replace or extend its list.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccount;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SubAccountBean;

public class SubAccountPresenter extends Presenter implements SubAccountContract.Presenter {
    private final NetTaskRepository repository;
    private final SubAccountContract.View view;

    public SubAccountPresenter(NetTaskRepository repository, SubAccountContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getSubAccounts(int pageNo) {
        // The repository call completes through the callback. The proxy wraps a NormalCallBack
        // typed for a CustomBaseResult holding a SubAccountBean.
        repository.getSubAccounts(pageNo, new CallBackProxy<CustomBaseResult<SubAccountBean>, SubAccountBean>(new NormalCallBack<SubAccountBean>() {
            @Override
            public void onSuccess(SubAccountBean model) {
                // Forwards the rows unchanged. The view decides between clear and append using its
                // own pageNo.
                view.refreshSubAccounts(model.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }
}
