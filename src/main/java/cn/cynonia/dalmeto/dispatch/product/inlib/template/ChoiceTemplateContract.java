/*
 * Pairs a view that shows a fetched TemplateBean or disables refresh with a presenter that
 * requests one page of templates.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();

    }

    interface Presenter {
        void getTemplates(int page, int objectId, int objectType);
    }
}
