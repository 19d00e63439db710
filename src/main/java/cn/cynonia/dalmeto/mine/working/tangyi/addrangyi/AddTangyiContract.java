package cn.cynonia.dalmeto.mine.working.tangyi.addrangyi;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddTangyiContract extends BaseContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Takes address, zhenZhong and yanzhi besides name and phone. The add screen passes "",
         * null and "" for these.
         */
        void addTangyi(String name, String phone, String address, List<String> zhenZhong, String yanzhi);
    }
}
