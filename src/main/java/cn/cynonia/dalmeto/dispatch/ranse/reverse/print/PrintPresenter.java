/*
 * Presenter for PrintActivity that keeps the given view and repository and passes the view to the
 * base Presenter; it adds no behavior of its own.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

 public class PrintPresenter extends Presenter implements PrintContract.Presenter {
     private final PrintContract.View view;
     private final NetTaskRepository taskRepository;

     public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
         super(view);
         this.taskRepository = taskRepository;
         this.view = view;

     }
 }
