/*
 * Fetches one page of templates for a process unit through NetTaskRepository and passes the result
 * to the view. A successful result goes to updateUI, and an ApiException goes to disableRefresh,
 * so either path resets the view's refreshing and loading state. The presenter keeps no page
 * state; the view supplies the page and unit on each call.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {
    private final ChoiceTemplateContract.View view;
    private final NetTaskRepository taskRepository;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page, int processUnitId) {
        // The three -1 arguments and Constants.FILTER_ORDER_BACK_ZHIPIAN are fixed; only
        // processUnitId and page change between calls.
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_BACK_ZHIPIAN, processUnitId, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(TemplateBean templateBean) {
                        // Logs the row count, counting null rows as 0.
                        LogUtils.INSTANCE.d("====size====" + (templateBean.rows == null ? 0 : templateBean.rows.size()));
                        view.updateUI(templateBean);
                    }
                }
        ) {
        });
    }
}
