/*
 * Declares an empty view and presenter pair for the print screen; neither side defines any calls.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.print;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 *  @Description:    Contract layer
*/
public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

    }
}
