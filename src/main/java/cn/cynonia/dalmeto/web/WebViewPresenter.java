/*
 * Presenter for the web screen. It keeps the repository and view it was built with and passes the
 * view to the base Presenter, adding no further behaviour.
 */
package cn.cynonia.dalmeto.web;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class WebViewPresenter extends Presenter implements WebViewContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final WebViewContract.View view;

    public WebViewPresenter(NetTaskRepository taskRepository, WebViewContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
