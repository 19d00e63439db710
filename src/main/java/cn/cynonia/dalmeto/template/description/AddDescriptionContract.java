/*
 * Declares empty View and Presenter contracts for the description screen that add nothing to
 * BaseContract's.
 */
package cn.cynonia.dalmeto.template.description;

import cc.dradebex.foundation.architecture.BaseContract;

public interface AddDescriptionContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
