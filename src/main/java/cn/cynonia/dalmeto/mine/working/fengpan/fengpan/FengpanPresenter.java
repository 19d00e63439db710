/*
 * Fetches one page of working units of type Constants.WORKING_TYPE_FENGPAN from NetTaskRepository
 * and passes the outcome to the view. A successful result hands its rows to refreshFengpan, and an
 * ApiException calls disableRefresh. The presenter keeps no paging state, so every call is
 * independent, and the view decides what a result means for the page it requested.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.fengpan;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.global.Constants;

public class FengpanPresenter extends Presenter implements FengpanContract.Presenter {

    private final FengpanContract.View view;
    private final NetTaskRepository taskRepository;

    public FengpanPresenter(NetTaskRepository taskRepository, FengpanContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getFengpan(int page) {
        // The page argument is sent unchanged, so it must already be one-based as the view keeps
        // it.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_FENGPAN, page, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(ProcessUnitsBean bean) {
                // Only bean.rows is forwarded; the view pairs it with its own current page.
                view.refreshFengpan(bean.rows);
            }
        }) {
        });
    }
}
