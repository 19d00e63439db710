/*
 * Links the template screen's two sides: the presenter fetches a numbered page; the view gets the
 * loaded rows or a failure signal.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.template;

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
