/*
 * Loads one page of houzheng-type working units from the repository and sends the outcome to the
 * view: on success the result's rows go to refreshHouzheng, and on an ApiException disableRefresh
 * is called. The presenter keeps no paging state, so the caller passes the page number each time.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.houzheng;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.global.Constants;

public class HouzhengPresenter extends Presenter implements HouzhengContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HouzhengContract.View view;

    public HouzhengPresenter(NetTaskRepository taskRepository, HouzhengContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getHouzheng(int page) {
        // Neither callback looks at the page number; the view uses its own page counter to decide
        // whether the rows replace or extend its list.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_HOUZHENG,
                page,
                new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(ProcessUnitsBean houzhengProcessUnitsBean) {
                        view.refreshHouzheng(houzhengProcessUnitsBean.rows);
                    }
                }) {
                });
    }
}
