/*
 * Requests the detail for one id from the network repository and gives the resulting
 * DispatchPatternBean to the view. Calling getReverseRanseDetail starts the request, and the view
 * is refreshed later from the callback.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class ReverseDetailPresenter extends Presenter implements ReverseDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ReverseDetailContract.View view;

    /**
     * The view goes to the base Presenter and is also kept here, so the success callback can reach
     * refreshReceiveZhipian.
     */
    public ReverseDetailPresenter(NetTaskRepository taskRepository, ReverseDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getReverseRanseDetail(int id) {
        // The proxy is typed to take a CustomBaseResult<DispatchPatternBean> response and deliver
        // a plain DispatchPatternBean to the NormalCallBack. An empty anonymous subclass of the
        // proxy is passed to the repository.
        taskRepository.getReverseRanseDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean bean) {
                view.refreshReceiveZhipian(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
