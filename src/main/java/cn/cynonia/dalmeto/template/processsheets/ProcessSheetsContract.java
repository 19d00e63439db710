/*
 * Marker view and presenter interfaces for the process-sheets screen, adding nothing to the base
 * contract.
 */
package cn.cynonia.dalmeto.template.processsheets;

import cc.dradebex.foundation.architecture.BaseContract;

public interface ProcessSheetsContract extends BaseContract {
  interface View extends BaseContract.View {
  }

  interface Presenter extends BaseContract.Presenter {
  }
}
