/*
 * Declares the view and presenter roles of the detail screen. The view adds nothing to
 * BaseContract.View, and the presenter modifies or deletes a record by its integer id.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import java.util.List;

/***************************************
 * 功能说明: 加工单位信息详情页
 ***************************************/
public interface ZhijiDetailContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void modifyZhiji(int zhiji_id, String modifyName, String modifyPhone, String modifyAddress, List<String> modifyZhenZhong, String modifyyYanzhi);
        void deleteZhiji(int id);
    }
}
