/*
 * Declares empty View and Presenter roles for the print screen on top of BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
