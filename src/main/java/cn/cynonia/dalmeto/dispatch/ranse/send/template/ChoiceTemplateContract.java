/*
 * Declares the two sides of the template picker: the presenter loads one page of templates, and
 * the view receives either the rows or a failure notice.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View{
        void updateUI(TemplateBean templateBean);
        void disableRefresh();
    }

    interface Presenter{
        void getTemplates(int page);
    }

}
