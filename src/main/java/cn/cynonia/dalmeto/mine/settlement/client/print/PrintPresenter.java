/*
 * Presenter for the print screen. PrintActivity builds it with the shared NetTaskRepository and
 * itself as view; it keeps both references but makes no calls of its own.
 */
package cn.cynonia.dalmeto.mine.settlement.client.print;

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
