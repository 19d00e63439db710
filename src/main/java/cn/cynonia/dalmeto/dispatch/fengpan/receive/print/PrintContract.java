/*
 * Empty View and Presenter contracts for the print screen, implemented by PrintActivity and
 * PrintPresenter.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View{

    }
    interface Presenter extends BaseContract.Presenter{

    }
}
