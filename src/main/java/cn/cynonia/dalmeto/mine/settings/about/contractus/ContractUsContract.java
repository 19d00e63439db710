/*
 * Pairs the Contact Us screen with its presenter: the presenter's myQrcode fetches QR content and
 * hands it to the view's refreshQrcode.
 */
package cn.cynonia.dalmeto.mine.settings.about.contractus;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.QrcodeBean;

/**
 * 联系我们
 */

public interface ContractUsContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshQrcode(QrcodeBean.QrContentBean qrcontent);
    }

    interface Presenter extends BaseContract.Presenter {
        void myQrcode();
    }
}
