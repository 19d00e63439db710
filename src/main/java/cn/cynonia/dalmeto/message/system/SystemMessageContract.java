/*
 * Pairs the system message screen with its presenter: the presenter loads pages and deletes
 * entries, and the view receives each page's rows or a call to stop refreshing.
 */
package cn.cynonia.dalmeto.message.system;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SysMessageBean;

import java.util.List;

public interface SystemMessageContract extends BaseContract {
    interface View extends BaseContract.View {

        void refreshMessage(List<SysMessageBean.SysMessageContent> list);

        void disableRefresh();

    }

    interface Presenter extends BaseContract.Presenter {

        void getMessage(int page);

        void systemMessageDelete(int id);

    }
}
