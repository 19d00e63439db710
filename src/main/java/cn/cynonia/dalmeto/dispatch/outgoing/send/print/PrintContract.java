/*
 * Empty view and presenter contracts for the dispatch print screen; they add nothing to
 * BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.print;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 *
 * 发整单打印契约
 *
 */
public interface PrintContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
    }

    interface View extends BaseContract.View {
    }
}
