/*
 * Empty presenter and view contracts for the print screen, built on the base contracts.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {


    }
}
