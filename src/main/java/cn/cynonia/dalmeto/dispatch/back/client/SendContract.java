/*
 * Contract between the send screen and its presenter: the presenter loads a pattern and submits
 * the send, and the view is refreshed with each result.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {

	interface Presenter extends BaseContract.Presenter{

        void getPatternDetail(int patternId);

        /**
         * patternInfos is a raw List and is passed through to the repository unchanged.
         */
        void sendTuihuo(int type, int objectId, int objectType
                , String objectName, String date, String note, int isPaynow
                , String totalPrice, List patternInfos);
    }

    interface View extends BaseContract.View{

        /**
         * Called after sendTuihuo succeeds.
         */
        void refreshSendTuihuo();

        void refreshPattern(TemplateBean.RowsBean rowsBean);

    }
}
