/*
 * Presenter for the remark screen: it passes the view to the base presenter and keeps the view and
 * the task repository it is given. It defines no methods of its own.
 */
package cn.cynonia.dalmeto.template.remark;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class AddRemarkPresenter extends Presenter implements AddRemarkContract.Presenter {

    private final AddRemarkContract.View view;
    private final NetTaskRepository taskRepository;

    public AddRemarkPresenter(NetTaskRepository taskRepository, AddRemarkContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
