/*
 * Declares the add-zhiji contract: a view with nothing beyond the base view, and a presenter whose
 * single method submits the form values.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.addzhiji;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddZhijiContract  extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The activity passes yanzhi, which can be null.
         */
        void addZhiji(String name, String phone, String address, List<String> zhenZhong, String yanzhi);
    }
}
