/*
 * Declares the view and presenter sides of the receive-outgoing screen. The presenter loads
 * processing units and pattern details and submits a receipt. The view receives each result
 * through a matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface ReceiveContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> rows);

        void refreshReceiveOutgoing(DispatchPatternBean patternBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUnit();

        /**
         * patternInfos is a raw List passed through unchanged.
         */
        void receiveOutgoing(int processUnitId, String date, List patternInfos, String totalPrice, String note);

        /**
         * The result arrives through View.refreshPattern.
         */
        void getPatternDetail(int patternId, int unitId);
    }
}
