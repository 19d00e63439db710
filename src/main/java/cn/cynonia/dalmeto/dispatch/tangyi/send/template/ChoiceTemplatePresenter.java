/*
 * Loads one page of templates, filtered by the order constant, through the repository and reports
 * the outcome to the view. A result goes to updateUI after its row count is logged, and a failure
 * only calls disableRefresh. The caller picks the page, and the presenter keeps no paging state
 * between calls.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page) {
        // Every filter argument but the order constant is -1. The proxy is typed with the
        // CustomBaseResult<TemplateBean> response and the TemplateBean that its inner callback
        // receives.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_TANGYI, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean templateBean) {
                // rows must be non-null here, or size() throws before the view is updated.
                LogUtils.INSTANCE.d("====size====" + templateBean.rows.size());
                view.updateUI(templateBean);
            }
        }) {
        });
    }
}
