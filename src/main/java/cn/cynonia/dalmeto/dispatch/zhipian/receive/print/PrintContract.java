/*
 * Declares empty View and Presenter roles that pair the print screen with its presenter under the
 * base contract.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
