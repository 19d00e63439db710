/*
 * Empty view and presenter contracts for the scan screen, adding nothing beyond BaseContract.
 */
package cn.cynonia.dalmeto.mine.friends.scan;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ScanFriendContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }

}
