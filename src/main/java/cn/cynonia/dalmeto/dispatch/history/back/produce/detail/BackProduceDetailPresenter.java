/*
 * Loads the detail for a given tuihuo_id through NetTaskRepository.tuihuoDetail and passes the
 * resulting DispatchPatternBean to the view's backSuccess.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class BackProduceDetailPresenter extends Presenter implements BackProduceDetailContract.Presenter {

    private final BackProduceDetailContract.View view;
    private final NetTaskRepository taskRepository;

    public BackProduceDetailPresenter(NetTaskRepository taskRepository, BackProduceDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getBackDetail(int tuihuo_id) {
        taskRepository.tuihuoDetail(tuihuo_id,
                new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onSuccess(DispatchPatternBean t) {
                        view.backSuccess(t);
                    }

                    @Override
                    public void onError(ApiException exception) {

                    }
                }) {
                });
    }

}
