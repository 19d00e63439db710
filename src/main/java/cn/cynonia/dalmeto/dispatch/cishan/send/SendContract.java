/*
 * Defines the screen and presenter roles for sending a cishan dispatch: the presenter loads
 * working units, sends the dispatch and loads a pattern's details, and each result comes back to
 * the view through its matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshGongxu(List<ProcessUnitsBean.RowsBean> rows);

        void refreshSendCishan(DispatchCishanBean cishanBean);

        void refreshPattern(TemplateBean.RowsBean pattern);
    }


    interface Presenter extends BaseContract.Presenter {

        /**
         * unitType is passed unchanged to the repository's working-units request.
         */
        void getUnit(int unitType);

        /**
         * colorInfos is passed to the repository unchanged and holds the amounts per colour and
         * per size.
         */
        void sendCishan(String processUnitName, String procedureName, String procedureNote, String reason, String yanzhi, int patternId, String patternDesc, String patternStyleno, String patternPicMain, int totalAmount, List colorInfos);

        void getPatternDetail(int patternId);
    }
}
