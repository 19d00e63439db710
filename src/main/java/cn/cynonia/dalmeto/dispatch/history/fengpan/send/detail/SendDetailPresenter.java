/*
 * Requests a sent record's detail from NetTaskRepository and passes the DispatchPatternBean
 * payload to the view's refreshSendFengpan. The CallBackProxy takes a CustomBaseResult response
 * and hands its payload to the wrapped NormalCallBack.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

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

    public SendDetailPresenter(NetTaskRepository repository, SendDetailContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void getSendFengpanDetail(int id) {
        taskRepository.getSendFengpanDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean patternBean) {
                // Each successful response replaces the screen's content, including the record the
                // print button sends.
                view.refreshSendFengpan(patternBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {});
    }
}
