/*
 * Names the two requests a detail screen can make on a record identified by its id: modify and
 * delete.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

public interface RanchangDetailContract extends BaseContract {

    interface Presenter extends BaseContract.Presenter{

        /**
         * The id selects the record; the other arguments carry its new values.
         */
        void modifyRanchang(int id, String name, String phone, String address, List<String> zhenZhong,String yanzhi);

        void deleteRanchang(int id);
    }

    interface View extends BaseContract.View{

    }
}
