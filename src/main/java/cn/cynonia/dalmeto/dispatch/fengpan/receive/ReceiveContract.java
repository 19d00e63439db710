/*
 * Declares the two sides of the fengpan receive screen: the presenter loads processing units and a
 * pattern's detail and submits a receipt, and each result comes back through the matching view
 * refresh method.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface ReceiveContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter{
        /**
         * The result arrives in refreshUnit.
         */
        void getUnit();
        /**
         * patternInfos is a raw List and is passed to the repository as given.
         */
        void receiveFengpan(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note);
        /**
         * The result arrives in refreshPattern.
         */
        void getPatternDetail(int templateId, int processId);
    }

    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> unit);
        void refreshReceiveFengpan(DispatchPatternBean dispatchPatternBean);
        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }
}
