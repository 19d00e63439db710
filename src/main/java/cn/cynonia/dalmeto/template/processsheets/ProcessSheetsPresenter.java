/*
 * Keeps the network repository and the view given to its constructor and also passes the view to
 * the base Presenter. It adds no methods of its own.
 */
package cn.cynonia.dalmeto.template.processsheets;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class ProcessSheetsPresenter extends Presenter implements ProcessSheetsContract.Presenter {
  private final NetTaskRepository taskRepository;
  private final ProcessSheetsContract.View view;

  public ProcessSheetsPresenter(NetTaskRepository taskRepository, ProcessSheetsContract.View view) {
    super(view);
    this.taskRepository = taskRepository;
    this.view = view;
  }
}
