/*
 * Pairs the send detail screen's view and presenter: the presenter loads a record by integer id,
 * and the view receives the loaded DispatchPatternBean.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

/**
 * <Pre>
 * 描述:  发送详情页面，MVP的一个接口
 * </Pre>
 */
public interface SendDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshSendZhipian(DispatchPatternBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getSendZhipianDetail(int id);
    }
}
