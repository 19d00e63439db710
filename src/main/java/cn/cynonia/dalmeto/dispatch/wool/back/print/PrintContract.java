/*
 * Empty view and presenter contracts for the print screen, extending BaseContract.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.print;

import cc.dradebex.foundation.architecture.BaseContract;

public interface PrintContract extends BaseContract {

  interface View extends BaseContract.View {

  }

  interface Presenter extends BaseContract.Presenter {

  }

}
