/*
 * Declares the print screen's view and presenter roles, which add nothing beyond the base
 * contract.
 */
package cn.cynonia.dalmeto.mine.query.print;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * 描    述：打印
 */
public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter  {

    }
}
