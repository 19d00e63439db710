/*
 * Defines the send screen's contract: the presenter loads processing units, sends the dispatch and
 * loads a pattern's detail, and the view gets each result through its matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> beans);

        void refreshSendRanse(DispatchPatternBean bean);

        void refreshPattern(TemplateBean.RowsBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUnit();

        /**
         * patternInfos is untyped and is passed to the repository as is.
         */
        void sendRanse(int processUnitId, String date, List patternInfos);

        /**
         * In SendPresenter its result reaches View.refreshPattern.
         */
        void getPatternDetail(int patternId, int processUnitId);
    }
}
