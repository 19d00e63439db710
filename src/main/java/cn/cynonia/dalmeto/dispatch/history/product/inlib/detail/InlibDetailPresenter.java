/*
 * Loads one inbound-stock record through NetTaskRepository and hands the resulting
 * DispatchPatternBean to the view. The repository receives a CallBackProxy that wraps a
 * NormalCallBack. The presenter keeps its own reference to the view so it can call
 * refreshReceiveZhipian on success.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class InlibDetailPresenter extends Presenter implements InlibDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final InlibDetailContract.View view;

    public InlibDetailPresenter(NetTaskRepository taskRepository, InlibDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getRukuDetail(int id) {
        taskRepository.getRukuDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                // The view receives whatever bean the callback delivers; the activity reads its
                // fields and its pattern_infos list directly.
                view.refreshReceiveZhipian(dispatchPatternBean);
            }

            // Failures are dropped here, so after an error the screen keeps its unfilled layout
            // and shows no message.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
