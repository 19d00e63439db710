/*
 * Fetches one outgoing send record by id through the repository and passes the resulting pattern
 * bean to the view. The proxy is typed to take a CustomBaseResult wrapping a DispatchPatternBean
 * and hand the bean to the inner NormalCallBack. On success the view's refreshSendFengpan receives
 * it, and onError leaves the view unchanged.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class SendDetailPresenter extends Presenter implements SendDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final SendDetailContract.View view;

    public SendDetailPresenter(NetTaskRepository taskRepository, SendDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getSendOutgoingDetail(int id) {
        taskRepository.getSendOutgoingDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean bean) {
                view.refreshSendFengpan(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
