/*
 * Pairs the template search view and presenter: the presenter takes a style number query in
 * searchTemplate, and the view receives the TemplateBean result in updateUI.
 */
package cn.cynonia.dalmeto.template.search;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface TemplateSearchContract extends BaseContract {

    interface View extends BaseContract.View {
        void updateUI(TemplateBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void searchTemplate(String styleno);
    }
}
