/*
 * Presenter implementing the empty DispatchHistoryContract.Presenter: it passes the view to the
 * base Presenter constructor, keeps it along with a NetTaskRepository, and defines no methods of
 * its own.
 */
package cn.cynonia.dalmeto.dispatch.history;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * DispatchHistoryPresenter是一个Presenter类
 */
public class DispatchHistoryPresenter extends Presenter implements DispatchHistoryContract.Presenter{
  private final NetTaskRepository taskRepository;
  private final DispatchHistoryContract.View view;

  public DispatchHistoryPresenter(NetTaskRepository taskRepository, DispatchHistoryContract.View view) {
    super(view);
    this.taskRepository = taskRepository;
    this.view = view;
  }

}
