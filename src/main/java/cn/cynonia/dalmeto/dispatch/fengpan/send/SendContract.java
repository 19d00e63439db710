package cn.cynonia.dalmeto.dispatch.fengpan.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

/**
 * 分派发布纸片
 */
public interface SendContract extends BaseContract {
    /**
     * The presenter calls these when its requests succeed.
     */
    interface View extends BaseContract.View {

        //刷新加工单元
        void refreshFengpanUnit(List<ProcessUnitsBean.RowsBean> units);

        //刷新发分派结果
        void refreshSendFengpan(DispatchPatternBean dispatchPatternBean);

        //    刷新模板详情
        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    /**
     * sendFengpan takes patternInfos as a raw List and passes it to the repository as is.
     * getPatternDetail reports through refreshPattern.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * 获取分派加工单元
         */
        void getFengpanUnit();

        /**
         * 发布分派
         *
         * @param processUnitId
         * @param date
         * @param patternInfos
         */
        void sendFengpan(int processUnitId, String date, List patternInfos);

        /**
         * 获取模板详情
         *
         * @param patternId
         * @param processUnitId
         */
        void getPatternDetail(int patternId, int processUnitId);
    }
}
