/*
 * Presenter for the result screen that keeps the repository and its view but defines no operations
 * of its own.
 */
package cn.cynonia.dalmeto.textile.result;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

public class ResultPresenter extends Presenter implements ResultContract.Presenter {

    private final ResultContract.View view;
    private final NetTaskRepository taskRepository;

    public ResultPresenter(NetTaskRepository taskRepository, ResultContract.View view) {
        // The view goes to the base Presenter and is also kept here, typed as ResultContract.View.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
