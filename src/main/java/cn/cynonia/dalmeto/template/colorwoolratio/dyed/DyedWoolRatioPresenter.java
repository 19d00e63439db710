/*
 * Keeps the network repository and view it is built with, and passes the view to the base
 * Presenter constructor; it declares no methods of its own.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * 交互 Presenter
 */
public class DyedWoolRatioPresenter extends Presenter implements DyedWoolRatioContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final DyedWoolRatioContract.View view;

    public DyedWoolRatioPresenter(NetTaskRepository taskRepository, DyedWoolRatioContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

}
