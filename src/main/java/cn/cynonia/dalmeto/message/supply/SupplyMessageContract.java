/*
 * Defines the two sides of the supply message screen: the Presenter loads pages, deletes, fetches
 * details and saves a new style number, and the View receives the results to redraw the list.
 */
package cn.cynonia.dalmeto.message.supply;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.SupplyMessageBean;

import java.util.List;

/**
 * 描述：供应消息契约类
 */
public interface SupplyMessageContract extends BaseContract {
    //P层实现
    interface Presenter extends BaseContract.Presenter {
        //获取供应消息
        void getMessage(int page);

        //删除供应消息
        void supplyMessageDelete(int id);

        //供应消息详情
        void supplyMessageDetail(int id);

        //原版修改并报价
        void supplyMessageSave(int id, String styleno);
    }

    //V层实现
    interface View extends BaseContract.View {
        //更新供应消息列表
        void refreshMessage(List<SupplyMessageBean.SupplyMessageContent> list);

        //更新删除供应消息列表
        void refreshDelete();

        //原版修改并报价
        void saveStyleno(int id, String styleno);

        //原版修改报价成功
        void refreshStylenoSave(int id);

        /**
         * Stops the pull-to-refresh indicator without changing the list.
         */
        void disableRefresh();
    }
}
