/*
 * Presenter for the print screen. It keeps the repository and view it is given and passes the view
 * to the base Presenter, but adds no behaviour of its own.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    /**
     * 数据访问类
     */
    private final NetTaskRepository taskRepository;

    /**
     * 视图
     */
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository taskRepository, PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
