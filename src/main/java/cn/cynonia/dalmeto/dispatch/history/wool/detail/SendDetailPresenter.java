/*
 * Loads the returned-wool detail for one dispatch item and hands it to the view. getBackWoolDetail
 * passes the id to the repository with a CallBackProxy that wraps a NormalCallBack. On success the
 * DispatchPatternBean goes to view.refreshBackWool, and onError leaves the view unchanged.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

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
    public void getBackWoolDetail(int dispatchItemId) {
        // The empty braces at the end make an anonymous subclass, so the CallBackProxy type
        // arguments are written into that class's signature.
        taskRepository.getBackWoolDetail(dispatchItemId, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(
                new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onSuccess(DispatchPatternBean dispatchPatternInfosBean) {
                        view.refreshBackWool(dispatchPatternInfosBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }
        ) {
        });
    }
}
