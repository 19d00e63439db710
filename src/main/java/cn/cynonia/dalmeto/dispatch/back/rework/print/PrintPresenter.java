/*
 * Presenter for the print screen: it hands its view to the base Presenter and keeps the repository
 * and the view in final fields, defining no methods of its own.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
