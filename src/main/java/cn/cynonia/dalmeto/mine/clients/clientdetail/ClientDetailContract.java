/*
 * Pairs the client detail screen's view and presenter. The presenter loads, updates and deletes a
 * client by id, and the view receives a loaded client through refreshClient.
 */
package cn.cynonia.dalmeto.mine.clients.clientdetail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ClientBean;

import java.util.List;

public interface ClientDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshClient(ClientBean client);
    }

    interface Presenter extends BaseContract.Presenter {
        void getClientDetail(int id);

        void modifyClient(int clientId, String modifyName, String modifyPhone, List extraPhones, String modifyAddress,
                          int modifyCreditLine);

        void deleteClient(int clientId);

    }
}
