/*
 * Declares the view and presenter roles for this screen; the presenter's single operation submits
 * an id with each colour's edited amounts.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;

import java.util.List;

public interface HandleContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {
        void handleWeihuo(int id, List<DispatchColorInfoBean> list);
    }
}
