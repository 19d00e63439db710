/*
 * Defines the zhiji screen's two roles: the presenter loads a numbered page, and the view receives
 * the rows or is told the request failed.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import java.util.List;

public interface WorkingZhijiContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getZhiji(int page);
    }

    interface View extends BaseContract.View {
        void refreshZhiji(List<ProcessUnitsBean.RowsBean> rows);
        void disableRefresh();
    }
}
