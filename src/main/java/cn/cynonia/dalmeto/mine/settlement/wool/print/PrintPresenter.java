/*
 * Holds the repository and the print view for PrintActivity and passes the view to the base
 * Presenter; it defines no requests, so printing itself runs in the activity.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 *  @Description:    Presenter layer
*/
public class PrintPresenter extends Presenter implements PrintContract.Presenter{
    private final PrintContract.View view;
    private final NetTaskRepository taskRepository;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
