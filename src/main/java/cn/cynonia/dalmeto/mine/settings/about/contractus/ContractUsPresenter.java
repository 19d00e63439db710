/*
 * Fetches QR content for the Contact Us screen and hands it to the view. myQrcode calls the
 * repository with 1 and null, and CallBackProxy unwraps the CustomBaseResult into a QrcodeBean for
 * the callback. The view is refreshed only when the bean carries qrcontent.
 */
package cn.cynonia.dalmeto.mine.settings.about.contractus;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;

/**
 * 联系我们
 */

public class ContractUsPresenter extends Presenter implements ContractUsContract.Presenter {
    private final ContractUsContract.View view;
    private final NetTaskRepository taskRepository;

    public ContractUsPresenter(NetTaskRepository taskRepository, ContractUsContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void myQrcode() {
        taskRepository.qrcodeContent(1, null, new CallBackProxy<CustomBaseResult<QrcodeBean>, QrcodeBean>(new NormalCallBack<QrcodeBean>() {
            @Override
            public void onSuccess(QrcodeBean qrcodeBean) {
                // Null qrcontent is dropped without any message, so the screen keeps whatever
                // image it already had.
                if (qrcodeBean.qrcontent != null) {
                    view.refreshQrcode(qrcodeBean.qrcontent);
                }
            }

            // Errors leave the view unchanged; if no image was ever stored, the save action keeps
            // showing its warning.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
