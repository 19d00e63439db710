/*
 * Presenter for the print screen: it stores the repository and view it receives and passes the
 * view to the base Presenter, and it declares nothing beyond its constructor.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.print;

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
