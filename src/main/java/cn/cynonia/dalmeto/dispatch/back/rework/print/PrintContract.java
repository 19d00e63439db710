/*
 * Pairs empty Presenter and View interfaces for the print screen, adding nothing beyond
 * BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {

    }
}
