/*
 * Pairs the rework screen's presenter and view. The presenter's getZhiji, getPatternDetail and
 * reworkZhipian each return their result through the matching view refresh method.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface ReworkContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

        void getZhiji();

        /**
         * patternInfos is a raw List and is passed to the repository as is.
         */
        void reworkZhipian(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note);

        /**
         * The result arrives in refreshPattern.
         */
        void getPatternDetail(int patternId, int processUnitId);
    }

    interface View extends BaseContract.View {
        /**
         * Receives the rows loaded by getZhiji.
         */
        void refreshZhiji(List<ProcessUnitsBean.RowsBean> rows);

        void refreshReceiveZhipian(DispatchPatternBean dispatchBean);//刷新状态界面和界面数据

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }
}
