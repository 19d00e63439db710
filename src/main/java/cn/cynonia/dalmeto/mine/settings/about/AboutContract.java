/*
 * Declares empty View and Presenter roles for the About screen, adding nothing beyond
 * BaseContract's.
 */
package cn.cynonia.dalmeto.mine.settings.about;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * 关于
 */

public interface AboutContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
    }
}
