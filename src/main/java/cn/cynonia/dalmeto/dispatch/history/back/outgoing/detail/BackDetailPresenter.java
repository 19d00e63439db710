/*
 * Requests one outgoing return's detail by id from the task repository and passes the parsed
 * DispatchPatternBean to the view for display; failures reach onError, which does nothing with
 * them.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class BackDetailPresenter extends Presenter implements BackDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final BackDetailContract.View view;

    public BackDetailPresenter(NetTaskRepository taskRepository, BackDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getBackOutgoingDetail(int id) {
        // CallBackProxy wraps the NormalCallBack and is typed to unwrap a CustomBaseResult into
        // its DispatchPatternBean, so onSuccess receives the inner bean; the trailing braces make
        // an anonymous subclass of the proxy.
        taskRepository.backOutgoingDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {


            @Override
            public void onSuccess(DispatchPatternBean refundPatternBean) {
                view.refreshBackOutgoing(refundPatternBean);
            }

            @Override
            public void onError(ApiException e) {

            }

        }) {
        });
    }
}
