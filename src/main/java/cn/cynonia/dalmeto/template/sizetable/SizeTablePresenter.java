package cn.cynonia.dalmeto.template.sizetable;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * Passes the view to the base Presenter and keeps both the repository and view in final fields,
 * though no method here uses them.
 */
public class SizeTablePresenter extends Presenter implements SizeTableContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SizeTableContract.View view;

    public SizeTablePresenter(NetTaskRepository taskRepository, SizeTableContract.View v) {
        super(v);

        this.taskRepository = taskRepository;

        this.view = v;

    }

}
