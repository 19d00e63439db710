/*
 * Declares the screen's presenter and view pair. The Presenter starts three requests: working
 * units, sending the dispatch, and the pattern detail. The View receives each result through its
 * matching refresh method. The dismissLoading the presenter calls comes from BaseContract.View.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshZhiji(List<ProcessUnitsBean.RowsBean> rows);

        void refreshSendZhipian(DispatchPatternBean zhipianBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getZhiji();

        /**
         * The pattern list is passed on as a raw List without checks.
         */
        void sendZhipian(int processUnitId, String date, List patternInfos);
        void getPatternDetail(int patternId,int processUnitId);
    }
}
