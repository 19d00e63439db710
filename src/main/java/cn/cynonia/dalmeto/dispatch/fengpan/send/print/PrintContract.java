/*
 * Declares the empty View and Presenter contracts that link the print screen to its presenter.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
