/*
 * Empty view and presenter interfaces for the print screen, each extending its BaseContract
 * counterpart.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {

    }

    interface View extends BaseContract.View {

    }
}
