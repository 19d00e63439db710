/*
 * Empty View and Presenter roles for the size table screen, extending BaseContract's types without
 * adding methods.
 */
package cn.cynonia.dalmeto.template.sizetable;

import cc.dradebex.foundation.architecture.BaseContract;

public interface SizeTableContract extends BaseContract {
    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter{

    }
}
