/*
 * Declares the empty view and presenter roles that pair PrintActivity with PrintPresenter on top
 * of BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {
        
    }

    interface Presenter extends BaseContract.Presenter {
        
    }
}
