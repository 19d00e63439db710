/*
 * Presenter for the working-unit screen. It keeps the repository and view it is built with but
 * defines no methods of its own.
 */
package cn.cynonia.dalmeto.mine.working.workingunit;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class WorkingUnitPresenter extends Presenter implements WorkingUnitContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final WorkingUnitContract.View view;

    public WorkingUnitPresenter(NetTaskRepository taskRepository, WorkingUnitContract.View rootView) {
        // The view goes to the base presenter and is also kept here with its contract type.
        super(rootView);
        this.taskRepository = taskRepository;
        this.view = rootView;
    }

}
