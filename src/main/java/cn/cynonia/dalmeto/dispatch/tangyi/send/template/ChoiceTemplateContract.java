/*
 * Defines the template picker's view, which stops refreshing or shows a loaded TemplateBean, and
 * its presenter, which requests template pages by number.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract {

    interface View {
        void disableRefresh();

        void updateUI(TemplateBean templateBean);
    }

    interface Presenter{
        void getTemplates(int page);
    }
}
