/*
 * Presenter that fetches one record through NetTaskRepository and passes the unwrapped bean to the
 * view.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class ReceiveDetailPresenter extends Presenter implements ReceiveDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ReceiveDetailContract.View view;

    public ReceiveDetailPresenter(NetTaskRepository taskRepository, final ReceiveDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getReceiveFengpanDetail(int id) {
        // CallBackProxy adapts the repository's CustomBaseResult<DispatchPatternBean> response to
        // a NormalCallBack that receives only the bean, and the trailing {} makes an anonymous
        // subclass of the proxy.
        taskRepository.getReceiveFengpanDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean bean) {
                // The bean goes straight to the view, which then stores it, fills the header views
                // and refills the list.
                view.refreshReceiveZhipian(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
