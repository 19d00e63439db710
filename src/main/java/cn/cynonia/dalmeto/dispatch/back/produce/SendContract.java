package cn.cynonia.dalmeto.dispatch.back.produce;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

/**
 * Contract between the send screen and its presenter, covering loading a pattern's detail and
 * submitting a return.
 */
public interface SendContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {
        void getPatternDetail(int id);

        void sendTuihuo(int employeeId,int patternId, int patternColorId, String batch_id, String usage, String remark,int size, String tuihuo_numbers, List tuihuo_colors);
    }

    interface View extends BaseContract.View {
        void refreshSendTuihuo();

        void refreshPattern(TemplateBean.RowsBean rowsBean);

    }
}
