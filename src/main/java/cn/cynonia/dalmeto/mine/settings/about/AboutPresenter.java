/*
 * Presenter for the About screen. It keeps the repository and view it is given and passes the view
 * to the base Presenter, but declares no calls of its own.
 */
package cn.cynonia.dalmeto.mine.settings.about;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * 关于
 */

public class AboutPresenter extends Presenter implements AboutContract.Presenter {
    private final AboutContract.View view;
    private final NetTaskRepository taskRepository;

    public AboutPresenter(NetTaskRepository taskRepository, AboutContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
