/*
 * Contract between the salary print screen and its presenter: the presenter loads print data for
 * an id, and the view receives it through refreshPrintData.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.print;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;

public interface PrintContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshPrintData(PrintSalariesBean mPrintSalariesBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getPrintData(int id);
    }
}
