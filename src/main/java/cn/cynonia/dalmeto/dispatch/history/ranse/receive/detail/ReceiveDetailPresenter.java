/*
 * Loads one record through NetTaskRepository and passes it to the view. The repository call takes
 * a CallBackProxy that wraps a NormalCallBack, with result types running from CustomBaseResult to
 * DispatchPatternBean. On success the bean goes straight to refreshReceiveZhipian, while errors
 * reach an empty handler.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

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
        // The view is given to the base presenter and also kept here for the success callback.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getReceiveRanseDetail(int id) {
        taskRepository.getReceiveRanseDetail(id,
                new CallBackProxy<CustomBaseResult<DispatchPatternBean>,
                        DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onSuccess(DispatchPatternBean ranseReceiveDetail) {
                        // Hands over the bean exactly as received; the view stores it and fills
                        // the screen from it.
                        ReceiveDetailPresenter.this.view.refreshReceiveZhipian(ranseReceiveDetail);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }
}
