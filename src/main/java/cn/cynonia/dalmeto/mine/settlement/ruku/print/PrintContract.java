/*
 * Declares empty View and Presenter roles for the print screen, adding nothing to the base
 * contract.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.print;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * Presenter 与 View 的交互契约
 */
public interface PrintContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter{

    }
}
