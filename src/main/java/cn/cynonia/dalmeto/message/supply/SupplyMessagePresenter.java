/*
 * Sends supply-message requests through the shared repository and turns each reply into calls on
 * the view given at construction. Every method wraps a NormalCallBack in an anonymous
 * CallBackProxy typed on CustomBaseResult<SupplyMessageBean>, so the proxy receives the wrapped
 * result and hands the unwrapped SupplyMessageBean to onSuccess. Every failure path calls
 * view.disableRefresh(), so the view can stop its refresh indicator whichever request failed.
 */
package cn.cynonia.dalmeto.message.supply;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SupplyMessageBean;

public class SupplyMessagePresenter extends Presenter implements SupplyMessageContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SupplyMessageContract.View view;

    /**
     * The view goes both to the base Presenter and to a local field, which the anonymous callbacks
     * read when a reply arrives.
     */
    public SupplyMessagePresenter(NetTaskRepository taskRepository, SupplyMessageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getMessage(int page) {
        taskRepository.getSuppliesMessage(page, new CallBackProxy<CustomBaseResult<SupplyMessageBean>, SupplyMessageBean>(
                new NormalCallBack<SupplyMessageBean>() {
                    @Override
                    public void onSuccess(SupplyMessageBean supplyMessageBean) {
                        // A reply whose rows are null leaves the view untouched, so such a page
                        // neither clears nor appends anything; an empty list is still passed on.
                        if (supplyMessageBean.rows != null) {
                            view.refreshMessage(supplyMessageBean.rows);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the spinner is stopped on failure; the list keeps whatever it
                        // showed before the request.
                        view.disableRefresh();
                    }
                }) {
        });
    }

    @Override
    public void supplyMessageDetail(int id) {
        taskRepository.suppliesMessageDetail(id, new CallBackProxy<CustomBaseResult<SupplyMessageBean>, SupplyMessageBean>(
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

    @Override
    public void supplyMessageDelete(int id) {
        taskRepository.deleteSuppliesMessage(id, new CallBackProxy<CustomBaseResult<SupplyMessageBean>, SupplyMessageBean>(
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

    @Override
    public void supplyMessageSave(final int id, String code) {
        taskRepository.saveSuppliesMessage(id, code, new CallBackProxy<CustomBaseResult<SupplyMessageBean>, SupplyMessageBean>(
                new NormalCallBack<SupplyMessageBean>() {
                    @Override
                    public void onSuccess(SupplyMessageBean bean) {
                        CustomToast.showTopSuccess("款式保存成功");
                        // id is declared final in the signature so this anonymous callback can
                        // capture it and tell the view which entry was saved, after the success
                        // toast is shown.
                        view.refreshStylenoSave(id);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }
                }) {
        });
    }
}
