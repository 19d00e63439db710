/*
 * Loads one page of templates through NetTaskRepository.queryPatterns and reports back to the
 * view. On success the TemplateBean goes to updateUI; an ApiException calls disableRefresh.
 */
package cn.cynonia.dalmeto.dispatch.back.produce.template;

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
    public void getTemplates(int objectType, int objectId, int page) {
        // Only objectType, objectId and page change between calls. The -1,
        // FILTER_ORDER_BACK_PRODUCE and -1 arguments are passed unchanged every time.
        taskRepository.queryPatterns(-1, objectId, objectType, Constants.FILTER_ORDER_BACK_PRODUCE, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean data) {
                // Logs the row count before handing the data on.
                LogUtils.INSTANCE.d("====size====" + data.rows.size());
                view.updateUI(data);
            }

            @Override
            public void onError(ApiException e) {
                // Only the spinner and loading flag are reset; the activity's page number stays
                // incremented from the request.
                view.disableRefresh();
            }
        }) {
        });
    }
}
