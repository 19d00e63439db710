package cn.cynonia.dalmeto.dispatch.outgoing.receive.template;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

/**
 * Pairs the template screen with its presenter: getTemplates asks for one page, and the answer
 * comes back as updateUI on success or disableRefresh on error.
 */
public interface ChoiceTemplateContract extends BaseContract {

    interface View {

        void updateUI(TemplateBean templateBean);

        void disableRefresh();

    }

    interface Presenter {

        void getTemplates(int objectId, int page);

    }
}
