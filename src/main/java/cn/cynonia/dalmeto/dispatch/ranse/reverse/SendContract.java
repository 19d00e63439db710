/*
 * Pairs this screen's presenter with its view. SendPresenter answers getUnit through refreshUnit,
 * reverseRanse through refreshSendRanse and getPatternDetail through refreshPattern.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getUnit();

        /**
         * patternInfos is a raw List; the activity supplies ReversePatternInfosBean entries.
         */
        void reverseRanse(int processUnitId, String date, List patternInfos, int finishedProduct, String note);

        void getPatternDetail(int patternId, int processUnitId);
    }

    /**
     * Each refresh method receives an already unpacked result bean.
     */
    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> rowsBeans);

        void refreshSendRanse(DispatchPatternBean dispatchPatternBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }
}
