/*
 * Pairs the template-picking screen with its presenter: getTemplates fetches one page, and the
 * result comes back through updateUI or, on failure, disableRefresh.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View{
        void updateUI(TemplateBean data);
        void disableRefresh();
    }

    interface Presenter{
       void getTemplates(int page);
    }
}
