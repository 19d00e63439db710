/*
 * Fetches one returned-pattern detail record by id through the task repository and hands the
 * parsed DispatchPatternBean to the view's refreshBackFengpan.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class BackDetailPresenter extends Presenter implements BackDetailContract.Presenter{

    private final NetTaskRepository taskRepository;
    private final BackDetailContract.View view;
    public BackDetailPresenter(NetTaskRepository taskRepository, BackDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getBackFengpanDetail(int id) {
        // The proxy's type arguments pair the response type CustomBaseResult<DispatchPatternBean>
        // with the DispatchPatternBean that the inner NormalCallBack receives in onSuccess.
        taskRepository.backFengpanDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(
                new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onSuccess(DispatchPatternBean response) {
                        BackDetailPresenter.this.view.refreshBackFengpan(response);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
        });
    }
}
