/*
 * Contract between the template-picking screen and its presenter: the presenter loads a page, and
 * the view receives either the result or a failure.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface  ChoiceTemplateContract extends BaseContract {
    interface Presenter {
        void getTemplates(int page);
    }

    interface View {
        void updateUI(TemplateBean bean);

        void disableRefresh();
    }
}
