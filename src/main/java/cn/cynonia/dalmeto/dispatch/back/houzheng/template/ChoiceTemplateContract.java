/*
 * Pairs a view that shows template results or stops refreshing with a presenter that requests one
 * page of templates for a process unit.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {
        void disableRefresh();

        void updateUI(TemplateBean baseResult);
    }

    interface Presenter {
        void getTemplates(int processUnitId, int page);
    }
}
