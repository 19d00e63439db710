/*
 * Presenter for the description screen that only stores the repository and view it is given. It
 * declares no requests of its own, and super(view) passes the view to the base Presenter.
 */
package cn.cynonia.dalmeto.template.description;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class AddDescriptionPresenter extends Presenter implements AddDescriptionContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final AddDescriptionContract.View view;

    public AddDescriptionPresenter(NetTaskRepository taskRepository, AddDescriptionContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
