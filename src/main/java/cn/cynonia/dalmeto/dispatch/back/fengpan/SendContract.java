/*
 * Contract between the sewing-unit send screen and its presenter: the presenter loads units,
 * submits the send and loads pattern detail, and the view gets each result.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {

    public interface View extends BaseContract.View {

        void refreshFengpanUnit(List<ProcessUnitsBean.RowsBean> rowsBeans);

        void refreshBackFengpan();

        /**
         * Gets the full pattern returned by getPatternDetail.
         */
        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    public interface Presenter extends BaseContract.Presenter {

        void getFengpanUnit();

        /**
         * patternInfos is a raw List and is passed to the repository as is.
         */
        void backFengpan(int processUnitId, String date, List patternInfos, String note);

        void getPatternDetail(int patternId, int processUnitId);
    }
}
