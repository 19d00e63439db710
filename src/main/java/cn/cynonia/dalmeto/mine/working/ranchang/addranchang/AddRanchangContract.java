package cn.cynonia.dalmeto.mine.working.ranchang.addranchang;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface AddRanchangContract extends BaseContract {

    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter{

        /**
         * Creates a record. The add screen passes zhenZhong as null and yanzhi as an empty
         * string.
         */
        void addRanchang(String name, String phone, String address, List<String> zhenZhong,String yanzhi);
    }
}
