/*
 * Presenter for the switch-account screen: it hands the view to the base Presenter and keeps its
 * own references to the NetTaskRepository and view.
 */
package cn.dalmeto.account.switchaccount;

import cc.dradebex.foundation.architecture.Presenter;

import cn.dalmeto.account.data.NetTaskRepository;

public class SwitchAccountPresenter extends Presenter implements SwitchAccountContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SwitchAccountContract.View view;

    public SwitchAccountPresenter(NetTaskRepository taskRepository, SwitchAccountContract.View view) {
        // The base Presenter receives the view first, then both dependencies are stored in final
        // fields.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
