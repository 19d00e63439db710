/*
 * Pairs the client list screen with its presenter: the presenter fetches a numbered page of
 * clients and hands the rows to refreshClient.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientBean;

import java.util.List;

public interface ClientContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshClient(List<ClientBean> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getClients(int page);
    }

}
