/*
 * Fetches one page of weihuo rows for a status through the repository and passes only the rows to
 * the view; it keeps no paging state.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public class WeihuoPresenter extends Presenter implements WeihuoContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final WeihuoContract.View view;

    public WeihuoPresenter(NetTaskRepository taskRepository, WeihuoContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getWeihuo(int page, int status) {
        // The proxy is typed with the CustomBaseResult<TemplateBean> response and the TemplateBean
        // that its inner callback receives.
        taskRepository.getWeihuo(page, status, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean bean) {
                view.refreshData(bean.rows);
            }

            // Errors make no view call; refreshData is the only call this presenter makes on the
            // view.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
