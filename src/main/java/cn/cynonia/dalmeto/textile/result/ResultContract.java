/*
 * Pairs the result screen's presenter and view roles; neither adds members beyond those inherited
 * from BaseContract.
 */
package cn.cynonia.dalmeto.textile.result;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ResultContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {

    }
}
