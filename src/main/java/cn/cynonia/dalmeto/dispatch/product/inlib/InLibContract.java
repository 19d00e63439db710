/*
 * Pairs a view and presenter: the presenter submits a record with its pattern infos or fetches a
 * pattern's detail, and the view refreshes after each succeeds.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface InLibContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshPattern(TemplateBean.RowsBean detailBean);
        void refreshRuku();
    }

    interface Presenter extends BaseContract.Presenter {
        void sendRuku(int objectId, int objectType, String objectName, String date, String note,
                      int isPaynow, String totalPrice, List<PatternInfosBean> patternInfos);
        void getPatternDetail(int patternId);
    }
}
