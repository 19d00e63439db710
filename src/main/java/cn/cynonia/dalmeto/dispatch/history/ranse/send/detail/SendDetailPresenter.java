/*
 * Loads one record by id through NetTaskRepository and hands it to the view. The callback is a
 * CallBackProxy typed from CustomBaseResult<DispatchPatternBean> to DispatchPatternBean, and its
 * NormalCallBack passes each successful result on.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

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
        // The view goes to the base Presenter and is also kept here to call refreshSendFengpan.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getSendRanseDetail(int id) {
        taskRepository.getSendRanseDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean result) {
                // The view sets its title and header and refills its list from this result.
                view.refreshSendFengpan(result);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
