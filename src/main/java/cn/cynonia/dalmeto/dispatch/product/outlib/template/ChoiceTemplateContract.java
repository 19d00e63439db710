/*
 * Declares the two sides of the template picker: the presenter loads a page with getTemplates, and
 * the view gets the result through updateUI or, on failure, through disableRefresh.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.template;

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
