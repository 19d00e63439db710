/*
 * The presenter fetches one page of templates for an object, and the view receives either the page
 * through updateUI or a failure through disableRefresh.
 */
package cn.cynonia.dalmeto.dispatch.back.client.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View {
        void updateUI(TemplateBean templateBean);

        void disableRefresh();
    }

    interface Presenter {
        void getTemplates(int objectType,int objectId,int page);
    }

}
