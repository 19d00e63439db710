/*
 * Declares empty View and Presenter interfaces extending BaseContract's, adding no methods of
 * their own.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * 染纱色组比例契约类
 */
public interface DyedWoolRatioContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

    }

}
