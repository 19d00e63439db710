/*
 * Declares the two sides of the template picker: the View receives a page of templates or a
 * failure signal, and the Presenter fetches pages by object and page number.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {
    interface View {
        void updateUI(TemplateBean data);
        // 禁止刷新
        void disableRefresh();
    }

    interface Presenter {
        void getTemplates( int objectId, int page);
    }
}
