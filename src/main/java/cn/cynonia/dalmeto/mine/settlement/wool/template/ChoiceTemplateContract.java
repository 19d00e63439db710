/*
 * Pairs a view that shows a fetched TemplateBean or stops refreshing with a presenter that
 * requests one page of templates for a process unit.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

/**
 * 款式选择.
 */
public interface ChoiceTemplateContract extends BaseContract {

    interface View {
        void updateUI(TemplateBean template);
        void disableRefresh();
    }

    interface Presenter {
        void getTemplates(int processUnitId, int page);
    }
}
