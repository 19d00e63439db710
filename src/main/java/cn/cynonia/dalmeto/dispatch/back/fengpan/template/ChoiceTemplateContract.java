/*
 * Pairs the template screen's presenter, which asks for one page of templates for a process unit,
 * with the view that receives the page or stops refreshing.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    // 逻辑
    interface Presenter {

        void getTemplates(int processUnitId, int page);
    }

    // 界面
    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();
    }
}
