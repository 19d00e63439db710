/*
 * Declares the two sides of the prompt message screen. The view receives message pages, refresh
 * shutdown and stock, credit-line and ignore requests, and the presenter runs the matching server
 * calls for loading, adjusting, ignoring and deleting reminders.
 */
package cn.cynonia.dalmeto.message.prompt;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.RemindsMessageBean.RemindsMessageContent;

import java.util.List;

public interface PromptMessageContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshMessage(List<RemindsMessageContent> rows);

        void disableRefresh();

        void adjustStock(int id, int stock);

        void adjustcreditLine(int id, int creditLine);

        void ignoreMessage(int id);
    }

    interface Presenter extends BaseContract.Presenter {

        void getMessage(int page);

        void adjustSafeStock(int id, int stock);

        void adjustCreditLine(int id, int creditLine);

        void ignoreMessage(int id);

        void promptMessageDelete(int id);
    }
}
