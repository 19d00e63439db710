package cn.cynonia.dalmeto.message.all;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.AllMessageBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

/**
 * Presenter of the message centre.
 */
public class AllMessagePresenter extends Presenter implements AllMessageContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final AllMessageContract.View view;

    public AllMessagePresenter(NetTaskRepository taskRepository, AllMessageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getAllMessage() {
        taskRepository.getAllMessage(new CallBackProxy<CustomBaseResult<AllMessageBean>, AllMessageBean>(
                new NormalCallBack<AllMessageBean>() {
                    @Override
                    public void onSuccess(AllMessageBean bean) {
                        if (bean != null) {
                            view.refreshMessage(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
        });
    }
}
