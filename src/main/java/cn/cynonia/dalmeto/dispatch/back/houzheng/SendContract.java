/*
 * Declares both sides of the back-outgoing screen. The view receives process units, a submit
 * acknowledgement and one template's details, and the presenter issues the matching requests.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface View extends BaseContract.View {
        /** 获取工序单位 */
        void refreshUnit(List<ProcessUnitsBean.RowsBean> list);
        /** 提交发货回执 */
        void refreshBackOutgoing();
        /** 获取到查询的版单信息 */
        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    /**
     * Each call here is answered through the View method that carries the same comment.
     */
    interface Presenter extends BaseContract.Presenter {
        /** 获取工序单位 */
        void getUnit();
        /** 提交发货回执 */
        void backOutgoing(int processUnitId, String date, List patternInfos, String note);
        /** 查询单个版单的信息 */
        void getPatternDetail(int patternId, int processUnitId);
    }
}
