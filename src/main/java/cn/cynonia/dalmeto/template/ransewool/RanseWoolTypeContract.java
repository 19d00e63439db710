package cn.cynonia.dalmeto.template.ransewool;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.RanseWoolTypeBean;

import java.util.List;

/**
 * View and presenter pair for loading the wool types for one pattern id.
 */
public interface RanseWoolTypeContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter {

        /**
         * patternId is the activity's "id" extra, which is 0 when absent.
         */
        void getRanseWoolType(int patternId);
    }

    interface View extends BaseContract.View {

        void refreshRanseWoolType(List<RanseWoolTypeBean.RanseWoolDetailBean> data);
    }
}
