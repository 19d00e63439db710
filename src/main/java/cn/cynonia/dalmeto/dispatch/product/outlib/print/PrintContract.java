/*
 * Links the print screen and its presenter: `getPrintSetting` starts the load, and the view
 * receives the result through `refreshPrintSetting`.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.print;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PrintSettingBean;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshPrintSetting(PrintSettingBean printSettingBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPrintSetting();
    }

}
