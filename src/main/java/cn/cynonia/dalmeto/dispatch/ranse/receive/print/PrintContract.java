/*
 * Pairs the view and presenter interfaces for the print screen. Neither adds any methods to its
 * base.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
