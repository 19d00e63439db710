/*
 * Requests one page of sent cishan history from the repository and passes the rows of a successful
 * response to the view. The proxy is typed from the CustomBaseResult wrapper to the CiShanBean
 * that the inner NormalCallBack receives.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.send;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CiShanBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

public class HistorySendCishanPresenter extends Presenter implements HistorySendCishanContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HistorySendCishanContract.View view;

    public HistorySendCishanPresenter(NetTaskRepository taskRepository, HistorySendCishanContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * The page number goes to the repository unchanged, so the caller keeps track of which page
     * comes next.
     */
    @Override
    public void historySendCishan(int page) {
        // The empty braces after the proxy's constructor make it an anonymous subclass rather than
        // a plain instance.
        taskRepository.sendCishanHistory(page,new CallBackProxy<CustomBaseResult<CiShanBean>, CiShanBean>(new NormalCallBack<CiShanBean>() {
            @Override
            public void onSuccess(CiShanBean bean) {
                view.refreshData(bean.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }
}
