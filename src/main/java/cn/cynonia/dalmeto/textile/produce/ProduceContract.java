/*
 * Declares the two sides of the produce screen. The presenter side takes pattern ids and page
 * numbers for its requests, and the view side receives the detail, pages of operation records, or
 * a failure signal through disableRefresh.
 */
package cn.cynonia.dalmeto.textile.produce;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ProduceContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        void getPatternDetail(int patternId);

        void getPatternOperationRecord(int patternId, int page);

        void jiecunPattern(int patternId);
    }

    interface View extends BaseContract.View {

        void refreshPatternDetail(TemplateBean.RowsBean rowsBean);

        void refreshPatternOperation(PatternOperationsBean patternOperationsBean);

        void disableRefresh();
    }
}
