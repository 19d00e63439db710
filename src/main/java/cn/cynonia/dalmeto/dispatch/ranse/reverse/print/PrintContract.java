/*
 * Empty view and presenter contracts that pair PrintActivity with PrintPresenter on the base
 * contract.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import cc.dradebex.foundation.architecture.BaseContract;

 public interface PrintContract extends BaseContract {
     interface View extends BaseContract.View {
     }

     interface Presenter extends BaseContract.Presenter {
     }
 }
