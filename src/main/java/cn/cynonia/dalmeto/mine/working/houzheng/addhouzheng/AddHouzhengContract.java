/*
 * Declares the view and presenter roles for the add-houzheng screen; the view adds nothing beyond
 * BaseContract.View.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.addhouzheng;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddHouzhengContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The screen passes null for zhenZhong and an empty string for yanzhi.
         */
        void addHouzheng(String name, String phone, String address, List<String> zhenZhong,
                         String yanzhi);
    }
}
