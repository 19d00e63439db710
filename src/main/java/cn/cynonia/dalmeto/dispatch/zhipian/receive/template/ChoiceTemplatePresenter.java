/*
 * Fetches one page of templates through NetTaskRepository.queryPatterns and passes the result to
 * the view. On success the TemplateBean goes to updateUI; on an ApiException only disableRefresh
 * is called, so the view receives no data.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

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
    public void getTemplates(int objectId ,int page) {
        // The -1 arguments and FILTER_ORDER_RECEIVE_ZHIPIAN are the same for every call; only
        // objectId and page change.
        taskRepository.queryPatterns(-1, objectId, -1,Constants.FILTER_ORDER_RECEIVE_ZHIPIAN, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onSuccess(TemplateBean data) {
                        LogUtils.INSTANCE.d("====size===="+ data.rows.size());
                        // Runs for every successful reply, empty ones included, which is how the
                        // view learns there are no more pages.
                        view.updateUI(data);
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        view.disableRefresh();
                    }
                }) {
        });
    }


}
