/*
 * Holds the repository and view for the printer page. It adds no behaviour of its own, and the
 * activity creates it but never calls it.
 */
package cn.cynonia.dalmeto.mine.settings.connectprinter;

import cc.dradebex.foundation.architecture.Presenter;

import cn.cynonia.dalmeto.data.NetTaskRepository;

/**
 * @desc Presenter for ConnectorPrinterActivity.
 */
public class ConnectorPrinterPresenter extends Presenter implements ConnectorPrinterContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ConnectorPrinterContract.View view;

    public ConnectorPrinterPresenter(NetTaskRepository taskRepository, ConnectorPrinterContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }
}
