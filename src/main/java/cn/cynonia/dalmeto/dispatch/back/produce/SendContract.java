/*
 * Declares the send screen's two sides: the presenter loads a pattern's details and submits a send
 * request, while the view receives the loaded pattern and a refresh signal after a successful
 * send.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void getPatternDetail(int id);

        void sendTuihuo(int type,int objectId, int objectType, String objectName, String date, String note,int isPaynow, String totalPrice, List patternInfos);
    }

    interface View extends BaseContract.View {
        void refreshSendTuihuo();

        void refreshPattern(TemplateBean.RowsBean rowsBean);

    }
}
