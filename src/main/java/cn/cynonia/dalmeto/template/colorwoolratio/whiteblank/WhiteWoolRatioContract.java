/*
 * Declares the empty Presenter and View roles for the white wool ratio screen on top of
 * BaseContract.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.whiteblank;

import cc.dradebex.foundation.architecture.BaseContract;

public interface WhiteWoolRatioContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {

    }
}
