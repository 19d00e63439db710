/*
 * Presenter for the print screen. It stores the view and repository it is given and passes the
 * view on to the base Presenter constructor. It defines no other methods.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.print;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final PrintContract.View view;
    private final NetTaskRepository taskRepository;


    public PrintPresenter(NetTaskRepository repository, PrintContract.View view) {
        super(view);
        taskRepository = repository;
        this.view = view;
    }
}
