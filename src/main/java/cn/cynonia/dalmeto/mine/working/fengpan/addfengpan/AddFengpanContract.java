package cn.cynonia.dalmeto.mine.working.fengpan.addfengpan;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddFengpanContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * selfP is 0 or 1. zhenZhong may be null, as the add screen passes it.
         */
        void addFengpan(String unitName, String phone, String contactAddress, List<String> zhenZhong, String yanzhi, int selfP);

    }
}
