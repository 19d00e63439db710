/*
 * Declares empty View and Presenter roles for the web screen, adding nothing to the BaseContract
 * types they extend.
 */
package cn.cynonia.dalmeto.web;

import cc.dradebex.foundation.architecture.BaseContract;

public interface WebViewContract extends BaseContract {
    interface View extends BaseContract.View{
    }

    interface Presenter extends BaseContract.Presenter{
    }
}
