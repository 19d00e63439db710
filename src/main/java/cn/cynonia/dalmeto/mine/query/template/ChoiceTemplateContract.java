package cn.cynonia.dalmeto.mine.query.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ChoiceTemplateContract extends BaseContract
{
    /**
     * updateUI receives a successful page; disableRefresh is called on a failed request.
     */
    interface View
    {
        void updateUI(TemplateBean templateBean);

        void disableRefresh();
    }

    interface Presenter
    {
        /**
         * Page numbers start at 1.
         */
        void getTemplates(int page);
    }
}
