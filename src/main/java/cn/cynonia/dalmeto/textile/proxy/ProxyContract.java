/*
 * Pairs the proxy screen with its presenter: the presenter loads operation records by page and
 * runs jiecun on a pattern, and the view is told of record results or failures.
 */
package cn.cynonia.dalmeto.textile.proxy;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;

public interface ProxyContract extends BaseContract {

    interface View extends BaseContract.View{
        void refreshPatternOperation(PatternOperationsBean bean);
        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter{
        void getPatternOperationRecord(int pattern_id, int page);
        void jiecunPattern(int patternId);

    }
}
