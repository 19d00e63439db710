/*
 * Fetches the detail of one record by id through NetTaskRepository and hands the
 * DispatchPatternBean that onSuccess receives to the view's refreshSendZhipian. The
 * CallBackProxy's type arguments pair the CustomBaseResult reply with that bean.
 * BackDetailActivity creates this presenter in initView and calls getBackZhipianDetail with its
 * injected id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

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
    public void getBackZhipianDetail(int id) {
        taskRepository.getBackZhipianDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                // The view stores this bean and rebuilds its list from it, which also enables
                // printing.
                view.refreshSendZhipian(dispatchPatternBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
