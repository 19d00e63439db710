/*
 * Pairs a paged request, getSubAccounts(pageNo), with the view callback refreshSubAccounts that
 * receives that page's rows. The presenter implements the first and the activity the second.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccount;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SubAccountBean;

import java.util.List;

public interface SubAccountContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void getSubAccounts(int pageNo);
    }

    interface View extends BaseContract.View {
        void refreshSubAccounts(List<SubAccountBean.RowsBean> rowsBeans);
    }
}
