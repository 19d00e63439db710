/*
 * Loads one dispatch record through NetTaskRepository and forwards it to the view.
 * getBackRanseDetail passes backRanseDetail a CallBackProxy that wraps a NormalCallBack. On
 * success, the DispatchPatternBean goes to refreshBackRanse.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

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
        // The view goes to the base Presenter and is also kept here for the success callback.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getBackRanseDetail(int id) {
        // The trailing {} makes an anonymous subclass of CallBackProxy, whose generic superclass
        // types can then be read at runtime by reflection.
        taskRepository.backRanseDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean data) {
                SendDetailPresenter.this.view.refreshBackRanse(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
