package cn.cynonia.dalmeto.mine.settlement.wool.input;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.SettlementPreWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.WoolSettlementBean;

import java.util.List;

/**
 *  @Description:    录入毛条结算 Contract layer
*/
public interface WoolsContract extends BaseContract {
    /**
     * Presenter results arrive here asynchronously, one callback per request: refreshUnit for
     * getUnit, refreshPreWoolInfo for getPreWoolInfo, woolsSettlementSuccess for woolsSettlement
     * and refreshPrintData for getPrintData.
     */
    interface View extends BaseContract.View {
        /**
         * description 刷新加工单元
         * param [units]
         */
        void refreshUnit(List<ProcessUnitsBean.RowsBean> units);

        /**
         * description 毛条概览
         */
        void refreshPreWoolInfo(SettlementPreWoolInfoBean info);

        /**
         * description 毛条结算提交成功回调
         */
        void woolsSettlementSuccess(WoolSettlementBean bean);

        /**
         * description 刷新打印数据
         */
        void refreshPrintData(PrintWoolsBean bean);
    }

    /**
     * In woolsSettlement, the weights, loss rate and wool rates are passed on as they were loaded.
     * In getPreWoolInfo, patternId picks the style and page selects one page of the
     * pre-settlement data.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * description 获取加工单元
         */
        void getUnit();

        /**
         * description 获取结算前相关毛条数据
         */
        void getPreWoolInfo(int processUnitId, int patternId, String startDate, String endDate, int page);

        /**
         * description 毛条提交结算
         */
        void woolsSettlement(int processUnitId,int patternId,String startDate, String endDate, String sendWeight, String receiveWeight,String recycleWeight,String oweWeight,int lossRate,List woolRates);

        /**
         * description 打印毛条
         * param [id]
         */
        void getPrintData(int id);
    }
}
