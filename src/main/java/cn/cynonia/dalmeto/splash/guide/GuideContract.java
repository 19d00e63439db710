/*
 * Marker contract for the guide screen, declaring empty View and Presenter roles on top of
 * BaseContract.
 */
package cn.cynonia.dalmeto.splash.guide;

import cc.dradebex.foundation.architecture.BaseContract;

public interface GuideContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }

}
