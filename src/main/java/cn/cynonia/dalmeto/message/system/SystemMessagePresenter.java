/*
 * Sends system-message list and delete requests through NetTaskRepository and reports each reply
 * to the view. getMessage passes a page's rows to refreshMessage, and every failure calls
 * disableRefresh so the view can stop its pull-to-refresh spinner.
 */
package cn.cynonia.dalmeto.message.system;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SupplyMessageBean;
import cn.cynonia.dalmeto.data.bean.SysMessageBean;

public class SystemMessagePresenter extends Presenter implements SystemMessageContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SystemMessageContract.View view;

    public SystemMessagePresenter(NetTaskRepository taskRepository, SystemMessageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getMessage(int page) {
        taskRepository.getSystemMessage(page, new CallBackProxy<CustomBaseResult<SysMessageBean>, SysMessageBean>(
                new NormalCallBack<SysMessageBean>() {
                    @Override
                    public void onSuccess(SysMessageBean sysMessageBean) {
                        // A null rows list causes no view call, while an empty list still reaches
                        // refreshMessage, which treats it as the end of the data.
                        if (sysMessageBean.rows != null) {
                            view.refreshMessage(sysMessageBean.rows);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }
                }) {
        });
    }

    @Override
    public void systemMessageDelete(int id) {
        // The activity removes the row as soon as the swipe ends, so a successful delete needs no
        // view update; a failure only stops the spinner and does not put the row back.
        taskRepository.deleteSystemMessage(id, new CallBackProxy<CustomBaseResult<SupplyMessageBean>, SupplyMessageBean>(
                new NormalCallBack<SupplyMessageBean>() {
                    @Override
                    public void onSuccess(SupplyMessageBean supplyMessageBeans) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }
                }) {
        });
    }
}
