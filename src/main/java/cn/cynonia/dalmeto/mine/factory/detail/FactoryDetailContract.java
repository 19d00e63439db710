/*
 * Links the partner-detail screen to its presenter: the presenter loads, modifies or deletes a
 * partner by id, and passes loaded data to the view through refreshPartnerUI.
 */
package cn.cynonia.dalmeto.mine.factory.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public interface FactoryDetailContract extends BaseContract {

  interface Presenter extends BaseContract.Presenter {

    void getPartnerDetail(int id);

    void modifyPartner(int id, String name, String phone, List extraPhones, String address,
        String creditLine);

    void deletePartner(int id);

  }

  interface View extends BaseContract.View {

    void refreshPartnerUI(FactoryBean data);

  }

}
