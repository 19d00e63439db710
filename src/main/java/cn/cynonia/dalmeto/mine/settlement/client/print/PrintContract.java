/*
 * Declares the print screen's view and presenter roles, adding nothing to the base contract's
 * interfaces.
 */
package cn.cynonia.dalmeto.mine.settlement.client.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter{

    }
}
