/*
 * Loads data for the outgoing-modify screen through NetTaskRepository and passes each successful
 * result to the view. Each request wraps a NormalCallBack in a CallBackProxy, which maps the
 * CustomBaseResult response to its payload type.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

public class ModifyPresenter extends Presenter implements ModifyContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ModifyContract.View view;

    public ModifyPresenter(NetTaskRepository taskRepository, ModifyContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // Requests only units of the WORKING_TYPE_HOUZHENG type.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_HOUZHENG, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>
                (new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean data) {
                // Only the rows list is passed on. Errors are dropped, so the view is not told
                // when the request fails.
                view.refreshUnit(data.rows);
            }

            @Override
            public void onError(ApiException ex) {

            }
        }) {
        });
    }

    @Override
    public void modifyOutgoing(String id, List modifyBeans, String remark) {
        view.showLoading("");

    }

    @Override
    public void getPatternDetail(int patternId) {
        // Both outcomes dismiss the loading indicator, and refreshPattern runs only on success.
        taskRepository.getPatternDetail(patternId, -1, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
                new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onError(ApiException ex) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TemplateBean.RowsBean data) {
                        view.dismissLoading();
                        view.refreshPattern(data);
                    }
                }) {
        });
    }
}
