/*
 * Declares the two roles of the template picker: the view receives loaded pages or a failure
 * signal, and the presenter loads a page by number.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

/**
 * 选择模板契约类
 */

public interface ChoiceTemplateContract extends BaseContract {
    interface View {
        void updateUI(TemplateBean mTemplateBean);
        void disableRefresh();
    }

    interface Presenter {
        public void getTemplates(int page);
    }
}
