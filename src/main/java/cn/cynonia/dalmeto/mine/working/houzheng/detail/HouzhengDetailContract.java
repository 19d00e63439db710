/*
 * Declares the view and presenter roles for the houzheng detail screen. The presenter edits a
 * unit's fields or deletes the unit, in both cases by its int id.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface HouzhengDetailContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void modifyHouzheng(int id, String name, String phone, String address, List<String> zhenZhong,
                            String yanzhi);

        void deleteHouzheng(int id);
    }
}
