/*
 * Fetches one record by id through NetTaskRepository.tuihuoDetail and hands the result to the
 * view. The proxy wraps a NormalCallBack whose onSuccess receives a DispatchPatternBean, typed
 * from the CustomBaseResult response.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public class BackClientDetailPresenter extends Presenter implements BackClientDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final BackClientDetailContract.View view;

    public BackClientDetailPresenter(NetTaskRepository taskRepository, BackClientDetailContract.View view) {
        // The base Presenter gets the view too; this class keeps its own typed reference for
        // backSuccess.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getBackDetail(int id) {
        // The empty braces make an anonymous subclass, which keeps its generic type arguments
        // readable through getGenericSuperclass.
        taskRepository.tuihuoDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>,
                DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean backClientDetailBean) {
                view.backSuccess(backClientDetailBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
