/*
 * Pairs a presenter that loads a numbered page with a view that gets the page or stops refreshing
 * on failure.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface Presenter {
        void getTemplates(int page);
    }

    interface View {
        void updateUI(TemplateBean templateBean);
        void disableRefresh();
    }
}
