/*
 * Loads one page of templates for a given object through NetTaskRepository.queryPatterns and hands
 * the outcome to the view. A success goes to updateUI and an ApiException goes to disableRefresh.
 * The presenter holds only the repository and the view, so each getTemplates call is independent.
 * Paging state stays in the view.
 */
package cn.cynonia.dalmeto.dispatch.back.client.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter{

    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int objectType,int objectId,int page) {
        // The fixed arguments -1, FILTER_ORDER_BACK_CLIENT and -1 are the same on every page; only
        // objectId, objectType and page vary.
        taskRepository.queryPatterns(-1,objectId, objectType, Constants.FILTER_ORDER_BACK_CLIENT,-1, page, new CallBackProxy<CustomBaseResult<TemplateBean>,TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                // No error message is shown from here. The view only stops the spinner and rolls
                // back the page.
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean templateBean) {
                // Logs the row count, treating null rows as 0.
                LogUtils.INSTANCE.d("====size===="+(templateBean.rows == null ? 0 : templateBean.rows.size()));
                // The whole bean is passed on even when rows is null or empty, and the view treats
                // that case as the end of the list.
                view.updateUI(templateBean);

            }
        }){});
    }
}
