/*
 * Runs each reminder operation as one repository call and turns the outcome into view updates or a
 * success toast. Every call wraps a NormalCallBack in a CallBackProxy, and every failure path
 * calls view.disableRefresh(). Only getMessage passes data back to the view. The adjust and ignore
 * calls just show a toast, and a successful delete does nothing, so none of them update the shown
 * list.
 */
package cn.cynonia.dalmeto.message.prompt;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.RemindsMessageBean;

public class PromptMessagePresenter extends Presenter implements PromptMessageContract.Presenter {
    /**
     * Source of the network calls; each method issues exactly one request on it.
     */
    private final NetTaskRepository taskRepository;
    /**
     * Kept as the contract type so the callbacks can call refreshMessage and disableRefresh; the
     * same object is also passed to the superclass.
     */
    private final PromptMessageContract.View view;

    public PromptMessagePresenter(NetTaskRepository taskRepository,
                                  PromptMessageContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * A response whose rows are null is dropped without telling the view, while an empty list is
     * still handed to refreshMessage.
     */
    @Override
    public void getMessage(int page) {
        // page is passed to the repository unchanged.
        taskRepository.getRemindsMessage(page, new CallBackProxy<CustomBaseResult<RemindsMessageBean>, RemindsMessageBean>(new NormalCallBack<RemindsMessageBean>() {
            @Override
            public void onError(ApiException ex) {
                // Any request error only stops the view's refresh; no message is shown here.
                view.disableRefresh();
            }

            @Override
            public void onSuccess(RemindsMessageBean remindsMessageBean) {
                if (remindsMessageBean.rows != null) {
                    view.refreshMessage(remindsMessageBean.rows);
                }

            }
        }
        ) {
        });
    }

    /**
     * Success only shows a toast; the returned bean is ignored and the list is not reloaded.
     */
    @Override
    public void adjustSafeStock(int id, int stock) {
        taskRepository.adjustSafeStock(id, stock, new CallBackProxy<CustomBaseResult<RemindsMessageBean>, RemindsMessageBean>(new NormalCallBack<RemindsMessageBean>() {
            @Override
            public void onError(ApiException ex) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(RemindsMessageBean remindsMessageBean) {
                CustomToast.showTopSuccess("调整安全库存成功");
            }
        }
        ) {
        });
    }

    /**
     * Same as adjustSafeStock, with the credit line value sent instead.
     */
    @Override
    public void adjustCreditLine(int id, int creditLine) {
        taskRepository.adjustCreditLine(id, creditLine, new CallBackProxy<CustomBaseResult<RemindsMessageBean>, RemindsMessageBean>(new NormalCallBack<RemindsMessageBean>() {
            @Override
            public void onError(ApiException ex) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(RemindsMessageBean remindsMessageBean) {
                CustomToast.showTopSuccess("调整信用额度成功");
            }
        }
        ) {
        });
    }

    /**
     * On success only a toast is shown, and the list is left as it is.
     */
    @Override
    public void ignoreMessage(int id) {
        taskRepository.ignoreRemindsMessage(id, new CallBackProxy<CustomBaseResult<RemindsMessageBean>, RemindsMessageBean>(new NormalCallBack<RemindsMessageBean>() {
            @Override
            public void onError(ApiException ex) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(RemindsMessageBean remindsMessageBean) {
                CustomToast.showTopSuccess("忽略消息成功");
            }
        }
        ) {
        });
    }

    /**
     * The success callback is empty, so nothing changes on screen after a delete; failures still
     * call disableRefresh.
     */
    @Override
    public void promptMessageDelete(int id) {
        taskRepository.deleteRemindsMessage(id, new CallBackProxy<CustomBaseResult<RemindsMessageBean>, RemindsMessageBean>(new NormalCallBack<RemindsMessageBean>() {
            @Override
            public void onError(ApiException ex) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(RemindsMessageBean remindsMessageBean) {
            }
        }
        ) {
        });
    }

}
