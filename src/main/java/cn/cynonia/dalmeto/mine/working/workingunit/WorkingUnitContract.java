/*
 * Pairs an empty view and presenter interface for the working-unit screen, adding nothing beyond
 * the base contract.
 */
package cn.cynonia.dalmeto.mine.working.workingunit;

import cc.dradebex.foundation.architecture.BaseContract;

public interface WorkingUnitContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

    }
}
