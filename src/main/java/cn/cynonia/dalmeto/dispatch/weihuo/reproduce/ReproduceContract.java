/*
 * Pairs the re-produce screen with its presenter: the presenter takes a record id and the
 * per-color amounts to submit, and the view adds nothing to the base view.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;

import java.util.List;

public interface ReproduceContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        /**
         * Receives the id injected into the activity and the adapter's edited amounts list.
         */
        void reproduceWeihuo(int id, List<DispatchColorInfoBean> dispatchColorInfoBeans);
    }

    interface View extends BaseContract.View {

    }
}
