/*
 * Contract for the template screen: getTemplates loads a page, and the view receives the result
 * through updateUI or disableRefresh.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();
    }

    interface Presenter {
        void getTemplates(int page, int processUnitId);
    }
}
