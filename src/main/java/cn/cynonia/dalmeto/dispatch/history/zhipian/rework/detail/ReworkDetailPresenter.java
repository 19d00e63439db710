/*
 * Fetches one rework record by id from the network task repository and hands it to the view. The
 * request's callback is a NormalCallBack wrapped in a CallBackProxy typed from CustomBaseResult to
 * DispatchPatternBean, and its onSuccess passes the bean to refreshReworkZhipian.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class ReworkDetailPresenter extends Presenter implements ReworkDetailContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final ReworkDetailContract.View view;

    public ReworkDetailPresenter(NetTaskRepository taskRepository, ReworkDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        // Kept as well as given to super, so the callback below can call refreshReworkZhipian.
        this.view = view;
    }

    @Override
    public void getReworkZhipianDetail(int id) {
        this.taskRepository.reworkZhipianDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(
                new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                        view.refreshReworkZhipian(dispatchPatternBean);
                    }

                    // Left empty, so on failure the view keeps what it last showed and gets no
                    // message.
                    @Override
                    public void onError(ApiException exception) {

                    }
                }
        ) {
        });
    }
}
