/*
 * Presenter of the print screen. It passes the view to the base Presenter and keeps the repository
 * and view, and declares no operations of its own.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.print;

import android.support.annotation.NonNull;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class PrintPresenter extends Presenter implements PrintContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PrintContract.View view;

    public PrintPresenter(@NonNull NetTaskRepository taskRepository,
                          @NonNull PrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
