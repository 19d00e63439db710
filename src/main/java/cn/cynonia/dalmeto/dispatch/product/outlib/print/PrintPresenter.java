/*
 * Loads the saved print settings through the network repository and passes them to the view. The
 * repository call is asynchronous, and the outcome reaches either `onSuccess` or `onError` of the
 * wrapped callback.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.print;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintSettingBean;
import cn.dalmeto.account.data.bean.CustomBaseResult;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPrintSetting() {
        // `CallBackProxy` is parameterised with the wrapped result type and the payload type, so
        // `onSuccess` receives a `PrintSettingBean`.
        taskRepository.getPrintSetting(new CallBackProxy<CustomBaseResult<PrintSettingBean>, PrintSettingBean>(new NormalCallBack<PrintSettingBean>() {
            @Override
            public void onError(ApiException exception) {
                // On failure only a toast is shown. The view is not told, so its switches keep
                // their current state.
                CustomToast.showTopError(exception.getMsg());
            }

            @Override
            public void onSuccess(PrintSettingBean body) {
                // The stored view reference is used, so the settings go back to the same screen
                // that created this presenter.
                PrintPresenter.this.view.refreshPrintSetting(body);
            }
        }) {
        });
    }
}
