/*
 * Loads one received outgoing record through NetTaskRepository and passes the unwrapped
 * DispatchPatternBean to the view. On an error nothing reaches the view, so the screen keeps
 * whatever it showed before.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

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

    public ReceiveDetailPresenter(NetTaskRepository taskRepository, ReceiveDetailContract.View view) {
        // The view also goes to the base Presenter, and the field below keeps it for the callback.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getReceiveOutgoingDetail(int id) {
        // CallBackProxy wraps a NormalCallBack. Its type arguments pair the CustomBaseResult
        // wrapper with the DispatchPatternBean payload that onSuccess receives. The trailing empty
        // braces make an anonymous subclass of CallBackProxy.
        taskRepository.getReceiveOutgoingDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {

            @Override
            public void onSuccess(DispatchPatternBean bean) {
                view.refreshReceiveZhipian(bean);
            }

            @Override
            public void onError(ApiException error) {

            }
        }) {
        });
    }
}
