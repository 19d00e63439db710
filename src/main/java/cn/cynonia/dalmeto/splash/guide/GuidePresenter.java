/*
 * Presenter for the guide screen that keeps a network repository and its own view reference, also
 * passing the view to the base Presenter; it adds no behaviour yet.
 */
package cn.cynonia.dalmeto.splash.guide;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class GuidePresenter extends Presenter implements GuideContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final GuideContract.View view;

    public GuidePresenter(NetTaskRepository taskRepository, GuideContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

}
