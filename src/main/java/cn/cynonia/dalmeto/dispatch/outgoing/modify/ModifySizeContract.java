/*
 * Pairs the view and the presenter for changing the sizes of an outgoing shipment: the presenter
 * sends the change or loads a pattern, and the view receives the results.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface ModifySizeContract extends BaseContract {
    interface View extends BaseContract.View {
        /**
         * Receives the shipment returned after a successful change.
         */
        void refreshSendOutgoing(DispatchPatternBean dispatchPatternBean);
        /**
         * Receives the pattern loaded by getPatternDetail.
         */
        void refreshPattern(TemplateBean.RowsBean rowsBean);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * 修改发货单
         */
        void modifyOutgoing(String date, String note, int patternId, String patternDesc, String patternStyleno, String patternPic, int totalAmount, int colorId, String colorName, int srcSizeId, String srcSizeName, int destSizeId, String destSizeName);
        /**
         * 根据款型id获取款型对象
         *
         * @param pattern_id 读取的款型id
         */
        void getPatternDetail(int pattern_id);
    }
}
