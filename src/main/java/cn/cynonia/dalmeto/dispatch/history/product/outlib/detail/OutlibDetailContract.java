/*
 * Pairs the outbound-detail screen's view and presenter: the presenter takes a record id, fetches
 * that record's detail or QR content, and hands each result back through the view's matching
 * refresh method.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;

public interface OutlibDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshOutlib(DispatchPatternBean bean);
        void refreshQrcode(QrcodeBean.QrContentBean qrcontent);
    }

    interface Presenter extends BaseContract.Presenter {
        void getOutlibDetail(int id);
        void outlibQrcode(int id);
    }
}
