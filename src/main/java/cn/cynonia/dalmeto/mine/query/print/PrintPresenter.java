/*
 * Presenter for the print screen: it keeps the network task repository and the view, passes the
 * view to the base Presenter, and adds no behaviour of its own.
 */
package cn.cynonia.dalmeto.mine.query.print;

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
