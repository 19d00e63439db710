/*
 * Presenter for the dispatch print screen. It only keeps the repository and view it is given and
 * defines no operations of its own, so PrintActivity does all the printing.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * 发整单打印中介
 *
 */
public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
