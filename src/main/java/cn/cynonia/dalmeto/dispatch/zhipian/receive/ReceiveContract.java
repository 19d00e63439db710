/*
 * Defines the receive screen's view and presenter: the presenter loads zhiji units, posts a
 * receive, and fetches a pattern's detail, and the view gets each result through the matching
 * refresh method.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface ReceiveContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshZhiji(List<ProcessUnitsBean.RowsBean> zhijiList);

        void refreshReceiveZhipian(DispatchPatternBean patternBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);

    }

    interface Presenter extends BaseContract.Presenter {
        void getZhiji();

        /**
         * patternInfos is a raw List passed straight through to the repository.
         */
        void receiveZhipian(int processUnitId, String yanzhi, String date, List patternInfos, String totalPrice, String note);

        /**
         * The detail for this pattern and process unit reaches the view through refreshPattern.
         */
        void getPatternDetail(int patternId, int processUnitId);
    }
}
