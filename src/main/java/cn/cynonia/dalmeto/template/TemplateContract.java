/*
 * Declares the view and presenter pair for the templates screen: the presenter requests a page or
 * a top/untop change by id, and the view either receives the result or is told to stop refreshing.
 */
package cn.cynonia.dalmeto.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface TemplateContract extends BaseContract {
    interface View {
        void updateUI(TemplateBean bean);

        void disableRefresh();
    }

    interface Presenter {
        void getTemplates(int page);

        void topTemplate(int id);

        void untopTemplate(int id);
    }
}
