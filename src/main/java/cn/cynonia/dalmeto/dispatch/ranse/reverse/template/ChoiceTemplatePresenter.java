/*
 * Fetches one page of templates through NetTaskRepository and relays the outcome to the view. On
 * success the parsed TemplateBean goes to updateUI; on an ApiException the view gets
 * disableRefresh, so it can stop its spinner and release its loading guard. No state is kept
 * between calls apart from the repository and the view.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view){
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page) {
        // Only page varies between calls; the other arguments are fixed values, including
        // Constants.FILTER_ORDER_REWORK_RANSE. The trailing empty braces make an anonymous
        // subclass of CallBackProxy.
        taskRepository.queryPatterns(1, -1, -1, Constants.FILTER_ORDER_REWORK_RANSE, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {

            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean data) {
                view.updateUI(data);
            }
        }) {
        });
    }
}
