/*
 * Pairs the template picker's view callbacks, which receive request results, with the presenter's
 * paged template request by objectId.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {
        void disableRefresh();
        void updateUI(TemplateBean templateBean);
    }

    interface Presenter {
        void getTemplates(int objectId, int page);
    }
}
