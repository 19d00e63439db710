/*
 * Links the screen and its presenter. The presenter asks for a page of partners, friends or
 * clients, and the view gets each loaded list through the matching refresh method.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.FriendBean;

import java.util.List;

public interface OutLibClientContract extends BaseContract {

    interface View extends BaseContract.View {

        void refreshPartners(List<FactoryBean> partners);

        void refreshFriends(List<FriendBean> friends);

        void refreshClient(List<ClientBean> clients);
    }

    interface Presenter extends BaseContract.Presenter {

        void getPartners(int page);

        void getFriends(int page);

        void getClients(int page);
    }
}
