/*
 * Defines the add-client screen: a View with no methods of its own and a Presenter whose addClient
 * takes the form values.
 */
package cn.cynonia.dalmeto.mine.clients.addclient;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddClientContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

        void addClient(String clientName, String phone, List extraPhones, String address, int limit);
    }

}
