/*
 * Defines the two sides of the received-record detail screen: a view that is given the loaded
 * record, and a presenter that requests it by id.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

public interface ReceiveDetailContract extends BaseContract {

    // 视图操作接口，所提供的方法不需要finnal，因为要在实现类中覆写
    interface View extends BaseContract.View {

        //刷新认领的风攀单基本信息
        void refreshReceiveZhipian(DispatchPatternBean bean);
    }

    // 处理视图与数据事务的中间人 View <-> Presenter <-> Repository
    interface Presenter extends BaseContract.Presenter {

        // 获取认领风攀单详情
        void getReceiveFengpanDetail(int id);
    }
}
