/*
 * Loads one page of template rows through NetTaskRepository.queryPatterns and passes the outcome
 * to the view. A successful TemplateBean goes to updateUI, and an ApiException goes to
 * disableRefresh. It keeps no state beyond the repository and the view, so every getTemplates call
 * stands alone, and the view tracks paging.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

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
    public void getTemplates(int objectId, int page) {
        // Only objectId and page vary between calls; the other arguments are fixed for this screen.
        taskRepository.queryPatterns(-1,objectId,-1,Constants.FILTER_ORDER_RECEIVE_FENGPAN,-1,page,
                new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onError(ApiException apiException) {
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(TemplateBean templateBean) {
                        // Logs the row count, 0 when rows is null, before passing the page on
                        // unchanged.
                        LogUtils.INSTANCE.d("====size===="+(templateBean.rows == null ? 0 : templateBean.rows.size()));
                        view.updateUI(templateBean);
                    }
                }){});
    }
}
