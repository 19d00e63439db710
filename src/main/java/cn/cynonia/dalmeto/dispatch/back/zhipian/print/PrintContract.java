/*
 * Declares empty view and presenter roles for the print screen on top of the base contract.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }

}
