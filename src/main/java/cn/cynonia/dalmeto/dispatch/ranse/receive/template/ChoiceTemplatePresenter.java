/*
 * Fetches one page of templates for an objectId through NetTaskRepository and hands the outcome to
 * the view. A failure goes to disableRefresh and a successful TemplateBean goes to updateUI. The
 * presenter holds no paging state: the caller chooses the page and decides how to merge the
 * results.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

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
    public void getTemplates(int objectId, int page) {
        // Only objectId and page vary between calls. The other arguments, including
        // Constants.FILTER_ORDER_RECEIVE_RANSE, are the same on every request.
        taskRepository.queryPatterns(1, objectId, -1, Constants.FILTER_ORDER_RECEIVE_RANSE, -1, page, new
                CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                        new NormalCallBack<TemplateBean>() {

                            @Override
                            public void onError(ApiException e) {
                                view.disableRefresh();
                            }

                            @Override
                            public void onSuccess(TemplateBean result) {
                                view.updateUI(result);
                            }
                        }) {
                });
    }
}
