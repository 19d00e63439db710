/*
 * Declares the scan flow: the presenter takes a scanned path and chukuId, and the view is told to
 * refresh.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.scan;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ScanInLibContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshRuku();
    }

    interface Presenter extends BaseContract.Presenter {

        void scanRuku(String path, int chukuId);
    }
}
