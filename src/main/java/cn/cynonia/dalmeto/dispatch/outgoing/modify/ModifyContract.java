/*
 * Defines the view and presenter sides of the outgoing-modify screen. The presenter loads
 * processing units and a pattern's details and submits the modified amounts. The view receives
 * each loaded result through its refresh methods.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface ModifyContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> data);
        void refreshSendOutgoing(DispatchPatternBean data);
        void refreshPattern(TemplateBean.RowsBean data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUnit();
        void getPatternDetail(int patternId);
        void modifyOutgoing(String outgoingId, List dispatchBeans, String dispatchUnitId);
    }
}
