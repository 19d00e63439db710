/*
 * Holds the repository and view it is built with and passes the view to the base Presenter; it
 * declares no methods of its own, so the print screen makes no repository calls through it.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(NetTaskRepository repository, PrintContract.View v) {
        super(v);
        taskRepository = repository;
        view = v;
    }
}
