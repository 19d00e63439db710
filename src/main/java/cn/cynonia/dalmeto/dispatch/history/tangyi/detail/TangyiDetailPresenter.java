/*
 * Loads one sent record through NetTaskRepository and hands it to the view. The callback is a
 * NormalCallBack wrapped in a CallBackProxy typed from CustomBaseResult of DispatchPatternBean to
 * DispatchPatternBean, the type that onSuccess receives.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class TangyiDetailPresenter extends Presenter implements TangyiDetailContract.Presenter{
    private final NetTaskRepository taskRepository;
    private final TangyiDetailContract.View view;

    public TangyiDetailPresenter(final NetTaskRepository taskRepository, final TangyiDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getSendTangyiDetail(int id) {
        // The trailing braces make an anonymous subclass of CallBackProxy instead of a plain
        // instance.
        taskRepository.getSendTangyiDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean patternBean) {
                // This is the only path by which loaded data reaches the screen.
                view.refreshReceiveZhipian(patternBean);
            }

            // On failure nothing is passed to the view, so the screen keeps whatever it showed
            // before.
            @Override
            public void onError(ApiException error) {
            }
        }){});
    }
}
