/*
 * Links the two sides: the presenter fetches a page of templates, and the view receives updateUI
 * on success or disableRefresh on failure.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View{
        void updateUI(TemplateBean data);
        void disableRefresh();
    }

    interface Presenter{
        void getTemplates(int objectId, int page);
    }
}
