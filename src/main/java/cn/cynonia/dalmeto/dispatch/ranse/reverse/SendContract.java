package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void getUnit();

        /**
         * reverseColorInfos is a raw List; the adapter supplies ReverseColorInfoBean entries.
         */
        void reverseRanse(int id, String doorNo, List reverseColorInfos, int finishedProduct, String fileIds);

        void getPatternDetail(int id, int finishedProduct);
    }

    /**
     * Presenter results come back through these callbacks.
     */
    interface View extends BaseContract.View {
        void refreshUnit(List<ProcessUnitsBean.RowsBean> rowsBeans);

        void refreshSendRanse(DispatchPatternBean dispatchPatternBean);

        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }
}
