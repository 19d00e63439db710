/*
 * Pairs the shared-pattern screen with its presenter. The presenter loads a page or cancels a
 * share by id, and the view takes the rows, forwards cancel taps and reloads after a cancel
 * succeeds.
 */
package cn.cynonia.dalmeto.template.shared;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.PatternSharedBean;

import java.util.List;

public interface TemplateSharedContract extends BaseContract {
    interface View extends BaseContract.View{
        void refreshSharedPattern(List<PatternSharedBean.RowsBean> rows);
        void cancelSharedPattern(int id);

        void refreshPatternCancel();
    }
    
    interface Presenter extends BaseContract.Presenter{
        void sharedPattern(int page);

        void cancelPatternShared(int id);
    }
}
