/*
 * Declares empty view and presenter roles for the print-settings screen, adding nothing to
 * BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
