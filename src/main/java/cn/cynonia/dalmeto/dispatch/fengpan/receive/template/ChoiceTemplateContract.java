/*
 * Contract for the template screen: the presenter loads one page of rows for an object, and the
 * view receives a page or a stop-refresh call.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface Presenter {
        void getTemplates(int objectId,int page);
    }

    interface View {
        void updateUI(TemplateBean templateBean);
        void disableRefresh();//停止刷新
    }
}
