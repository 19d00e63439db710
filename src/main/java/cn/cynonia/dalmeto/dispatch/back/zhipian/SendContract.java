/*
 * Pairs a presenter that loads the units of one working type, submits counts and loads a pattern's
 * detail with a view that receives each result in turn.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

        void getZhiji();

        void backZhipian(int processUnitId, String date, List patternInfos, String note);

        void getPatternDetail(int patternId, int processUnitId);
    }


    interface View extends BaseContract.View {

        void refreshZhiji(List<ProcessUnitsBean.RowsBean> data);

        void refreshSendZhipian(DispatchPatternBean dispatchPatternBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

}
