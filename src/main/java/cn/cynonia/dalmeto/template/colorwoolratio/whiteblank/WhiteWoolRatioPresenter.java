/*
 * Presenter for the white wool ratio screen. It keeps a NetTaskRepository and its view, passes the
 * view to the base Presenter, and declares no methods of its own.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.whiteblank;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class WhiteWoolRatioPresenter extends Presenter implements WhiteWoolRatioContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final WhiteWoolRatioContract.View view;

    public WhiteWoolRatioPresenter(NetTaskRepository taskRepository, WhiteWoolRatioContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
