/*
 * Pairs the QR code screen's presenter and view: the view calls myQrcode to request content, and
 * the presenter answers through refreshQrcode.
 */
package cn.cynonia.dalmeto.mine.profile.main.qrcode;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.QrcodeBean;

public interface QrCodeContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * 我的二维码
         */
        void myQrcode();
    }

    interface View extends BaseContract.View {
        /**
         * 刷新二维码数据
         */
        void refreshQrcode(QrcodeBean.QrContentBean contentBean);
    }
}
