/*
 * Declares the two roles of the chooser screen: the presenter fetches a page of partners or
 * friends, and the view receives each resulting list for display.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.FriendBean;

import java.util.List;

public interface InLibClientContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshPartners(List<FactoryBean> partners);

        void refreshFriends(List<FriendBean> friends);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPartners(int page);

        void getFriends(int page);
    }
}
