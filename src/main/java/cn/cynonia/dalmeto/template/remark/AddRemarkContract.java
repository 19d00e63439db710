/*
 * Pairs the remark screen's view and presenter roles, and neither adds methods to the base
 * contract.
 */
package cn.cynonia.dalmeto.template.remark;

import cc.dradebex.foundation.architecture.BaseContract;

public interface AddRemarkContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

    }
}
