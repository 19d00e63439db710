/*
 * Loads a DispatchPatternBean by id through NetTaskRepository and hands it to the view. The two
 * methods share the same callback shape and differ only in which repository call they make. Each
 * callback is a CallBackProxy typed to take a CustomBaseResult and yield the bean, wrapping a
 * NormalCallBack. On success the bean goes to refreshReceiveZhipian; on error the view gets no
 * call.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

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
        // The view is passed to the base Presenter as well as kept here for the callbacks.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getReceiveZhipianDetail(int id) {
        taskRepository.getReceiveZhipianDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean receiveZhipianDetailBean) {
                view.refreshReceiveZhipian(receiveZhipianDetailBean);
            }

            // Errors are swallowed, so the view keeps whatever it last displayed.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getReworkZhipianDetail(int id) {
        // Rework records are rendered by the same refreshReceiveZhipian view method as receive
        // records.
        taskRepository.getReworkZhipianDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean receiveZhipianDetailBean) {
                view.refreshReceiveZhipian(receiveZhipianDetailBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
