/*
 * Defines the add-factory view and presenter pair; the presenter takes the form values along with
 * the extra phone list.
 */
package cn.cynonia.dalmeto.mine.factory.addfactory;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddFactoryContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void addPartners(String name, String phone, List<String> extraPhones, String address, String creditLine);
    }
}
