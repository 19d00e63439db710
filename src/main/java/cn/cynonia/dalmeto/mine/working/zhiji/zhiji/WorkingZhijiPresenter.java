/*
 * Requests one page of zhiji working units from NetTaskRepository and passes the outcome to the
 * view. CallBackProxy unwraps the CustomBaseResult into a ProcessUnitsBean for the NormalCallBack.
 * The view gets the bean's rows through refreshZhiji on success, or disableRefresh on an
 * ApiException. Which page was asked for is left to the view to track.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.global.Constants;

public class WorkingZhijiPresenter extends Presenter implements WorkingZhijiContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final WorkingZhijiContract.View view;

    public WorkingZhijiPresenter(NetTaskRepository taskRepository, WorkingZhijiContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getZhiji(int page) {
        // The unit type is always the zhiji one; only the page number changes between calls.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, page, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(
                new NormalCallBack<ProcessUnitsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Lets the view stop its spinner and undo its page step after a failed
                        // request.
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(ProcessUnitsBean bean) {
                        // Passes the rows list itself; whether it replaces or extends the list is
                        // decided by the view.
                        view.refreshZhiji(bean.rows);
                    }
                }) {
        });
    }
}
