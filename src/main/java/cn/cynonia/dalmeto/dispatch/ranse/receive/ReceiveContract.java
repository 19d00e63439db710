package cn.cynonia.dalmeto.dispatch.ranse.receive;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

/**
 * @Description 领染契约接口
 */
public interface ReceiveContract extends BaseContract {


    /**
     * patternInfos is a raw List that is passed straight through to the repository.
     */
    public interface Presenter extends BaseContract.Presenter {

        //获取工序
        void getUnit();

        //领染
        void receiveRanse(int processUnitId, String date, List patternInfos, String totalPrice, String note);

        //获取款式详情
        void getPatternDetail(int patternId, int processUnitId);

    }

    /**
     * Callbacks that the presenter uses to push loaded data back to the screen.
     */
    public interface View extends BaseContract.View {

        //刷新工序
        void refreshUnit(List<ProcessUnitsBean.RowsBean> rows);

        //刷新领染
        void refreshReceiveRanse(DispatchPatternBean data);

        //刷新款式详情
        void refreshPattern(TemplateBean.RowsBean bean);


    }


}
