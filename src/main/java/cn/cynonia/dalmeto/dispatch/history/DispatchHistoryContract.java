/*
 * Declares empty View and Presenter interfaces extending the BaseContract ones;
 * DispatchHistoryPresenter implements the Presenter and keeps a View.
 */
package cn.cynonia.dalmeto.dispatch.history;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * DispatchHistoryContract是一个契约类，在DispatchHistoryPresenter中引用
 */
public interface DispatchHistoryContract extends BaseContract {

    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter{

    }
}
