/*
 * Fetches one page of templates from NetTaskRepository and reports back to the view: a success
 * goes to updateUI, and an ApiException goes to disableRefresh. It holds no page state, only the
 * repository and the view.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page) {
        // CallBackProxy wraps the plain callback, and the empty anonymous subclass adds nothing to
        // it.
        taskRepository.getPatterns(page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean listBean) {
                // Logs the row count, 0 when rows is null, before the view gets the result.
                LogUtils.INSTANCE.d("====size====" + (listBean.rows == null ? 0 : listBean.rows.size()));
                view.updateUI(listBean);
            }
        }) {
        });
    }
}
