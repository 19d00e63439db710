/*
 * Requests QR code content from NetTaskRepository and hands the result's qrcontent to
 * QrCodeContract.View.refreshQrcode. The repository call takes a CallBackProxy typed for
 * CustomBaseResult<QrcodeBean> and QrcodeBean. Errors are dropped, leaving the view unchanged.
 */
package cn.cynonia.dalmeto.mine.profile.main.qrcode;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;

public class QrCodePresenter extends Presenter implements QrCodeContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final QrCodeContract.View view;

    public QrCodePresenter(NetTaskRepository taskRepository, QrCodeContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void myQrcode() {
        taskRepository.qrcodeContent(1, null,
                new CallBackProxy<CustomBaseResult<QrcodeBean>, QrcodeBean>(new NormalCallBack<QrcodeBean>() {
                    @Override
                    public void onSuccess(QrcodeBean qrcodeBean) {
                        // A null qrcontent means no refreshQrcode call, so the view never encodes
                        // a QR image.
                        if (qrcodeBean.qrcontent != null) {
                            view.refreshQrcode(qrcodeBean.qrcontent);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
        });
    }
}
