package cn.cynonia.dalmeto.mine.working.fengpan.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface FengpanDetailContract extends BaseContract {
    public interface View extends BaseContract.View {

    }

    public interface Presenter extends BaseContract.Presenter {
        /**
         * The detail screen passes zhenZhong as null and self_p as 1 or 0.
         */
        void modifyFengpan(int unit_id, String name, String phone, String address, List<String> zhenZhong, String yanzhi, int self_p);
        void deleteFengpan(int unit_id);
    }
}
