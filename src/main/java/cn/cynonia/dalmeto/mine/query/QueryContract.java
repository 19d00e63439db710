/*
 * Pairs the query screen's presenter and view. Each presenter request loads one option list or the
 * combined query result, and its result goes to the matching view method. QueryPresenter routes
 * getProcessUnits to refreshProcessUnits, getPartners to refreshPartners, getFriends to
 * refreshFriends, getClients to refreshClients and composeQuery to refreshComposeQuery.
 */
package cn.cynonia.dalmeto.mine.query;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.ComposeQueryBean;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

public interface QueryContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * type is passed unchanged to the repository's getWorkingUnits.
         */
        void getProcessUnits(int type);

        void getPartners();

        void getFriends();

        void getClients();

        /**
         * All arguments go unchanged to the repository's composeQuery.
         */
        void composeQuery(int shoufaType, String startDate, String endDate, int processUnitId, int objectId, int objectType, int patternId);
    }

    interface View extends BaseContract.View {
        void refreshProcessUnits(List<ProcessUnitsBean.RowsBean> processUnitsList);

        void refreshPartners(List<FactoryBean> partnersList);

        void refreshFriends(List<FriendBean> friendList);

        void refreshClients(List<ClientBean> clientList);

        void refreshComposeQuery(ComposeQueryBean composeQueryBean);
    }
}
