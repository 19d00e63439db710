/*
 * Joins the template-choice screen's View, which shows a loaded page or stops refreshing, with a
 * Presenter that fetches one page.
 */
package cn.cynonia.dalmeto.dispatch.back.produce.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();

    }

    interface Presenter {

        void getTemplates(int objectType, int objectId, int page);
    }
}
