/*
 * Declares the view callbacks and the presenter requests for this screen: the presenter loads a
 * pattern, submits a chuku and fetches its QR content, and each result comes back through the
 * matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface OutLibContract extends BaseContract {
	interface View extends BaseContract.View {

		void refreshPattern(TemplateBean.RowsBean pattern);

		void refreshChuku(DispatchPatternBean pattern);

		void refreshQrcode(QrcodeBean.QrContentBean qrContentBean);
	}

	interface Presenter extends BaseContract.Presenter {

		void getPatternDetail(int pattern_id);

		void outlibQrcode(int chuku_id);

		/**
		 * OutLibPresenter passes every argument on to the repository unchanged and in this order.
		 */
		void sendChuku(int objectId, int objectType, String objectName, String date, String clientNumber, int isPaynow, String totalPrice, List<PatternInfosBean> patternInfos);
	}
}
