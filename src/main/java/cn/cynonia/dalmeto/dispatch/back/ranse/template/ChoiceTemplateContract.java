/*
 * Pairs a presenter that fetches one page of templates for a process unit with a view that shows
 * the result or disables refresh.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();

    }

    interface Presenter {
        void getTemplates(int processUnitId,int page);
    }

}
