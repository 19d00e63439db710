/*
 * The presenter fetches one page of tangyi units and reports back either the rows through
 * refreshTangyi or a failure through disableRefresh.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.tangyi;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

public interface TangyiContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshTangyi(List<ProcessUnitsBean.RowsBean> list);
        void disableRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        void getTangyi(int page);
    }
}
