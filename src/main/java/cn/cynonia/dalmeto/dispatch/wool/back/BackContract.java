/*
 * Contract between the wool-back screen and its presenter. The presenter loads process units and
 * template details and submits the return record, and the view receives each result through a
 * matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.wool.back;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface BackContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        /**
         * The result arrives through View.refreshUnit.
         */
        void getUnit();

        /**
         * infosBeans is a raw List; BackActivity passes DispatchWoolInfoBean items. The result
         * arrives through refreshBackWool.
         */
        void backWool(int processUnitId, String sendDate, String note, int patternId, String templateName, String styleno, String pic, List infosBeans);

        /**
         * patternId is the id chosen on the template screen. processUnitId may be -1.
         */
        void getPatternDetail(int patternId, int processUnitId);
    }

    interface View extends BaseContract.View {
        /**
         * The order of this list is the order of the picker's options.
         */
        void refreshUnit(List<ProcessUnitsBean.RowsBean> processUnits);

        /**
         * This receives the saved record, which the view can pass on for printing.
         */
        void refreshBackWool(DispatchPatternBean zhipianBean);

        /**
         * The chosen template is given with its wool_colors, which the view flattens into wool
         * rows.
         */
        void refreshPattern(TemplateBean.RowsBean choicePattern);
    }

}
