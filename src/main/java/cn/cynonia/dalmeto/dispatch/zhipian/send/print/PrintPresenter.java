/*
 * Presenter for the print screen: it passes the view to the base Presenter, stores the repository
 * and view it is given, and adds no methods of its own.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository,
                          PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
