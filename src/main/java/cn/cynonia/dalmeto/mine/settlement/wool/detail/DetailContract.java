/*
 * Pairs the wool settlement detail screen with its presenter: the presenter fetches the detail and
 * the print data for a settlement id and hands each result back through the matching View refresh
 * method.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementDetailBean;

public interface DetailContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshWoolsSettlementDetail(WoolsSettlementDetailBean woolsSettlementDetailBean);

        void refreshPrintData(PrintWoolsBean mPrintWoolsBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getWoolsSettlementDetail(int id);

        void getPrintData(int id);
    }
}
