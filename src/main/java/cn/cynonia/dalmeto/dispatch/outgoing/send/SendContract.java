/*
 * Defines the send screen's presenter and view. The presenter loads processing units, loads one
 * pattern's detail for a unit and submits an outgoing dispatch, and the view receives each result
 * through its matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshSendOutgoing(DispatchPatternBean data);

        void refreshPattern(TemplateBean.RowsBean data);

        void refreshUnit(List<ProcessUnitsBean.RowsBean> data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * patternInfos is passed to the repository unchanged.
         */
        void sendOutgoing(int processUnitId, String date, List patternInfos);

        void getPatternDetail(int patternId, int processUnitId);

        void getUnit();
    }
}
