package cn.cynonia.dalmeto.dispatch.outgoing.receive.print;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * Pairs the print screen's view and presenter roles without adding anything to the base contract's
 * members.
 */
public interface PrintContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
