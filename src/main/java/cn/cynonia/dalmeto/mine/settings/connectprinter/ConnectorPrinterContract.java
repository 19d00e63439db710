package cn.cynonia.dalmeto.mine.settings.connectprinter;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * @desc Contract for blue tooth printer connector.
 */
public interface ConnectorPrinterContract extends BaseContract {
    /**
     * Adds no page-specific methods to the base contracts.
     */
    interface View extends BaseContract.View{}

    interface Presenter extends BaseContract.Presenter { }
}
