/*
 * Loads template pages for the picker from NetTaskRepository and reports back to the view. Each
 * getTemplates call sends one queryPatterns request for the given page. The callback passes the
 * page to updateUI on success and calls disableRefresh on an ApiException, which is what lets the
 * activity clear its loading flag after a failure.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

/**
 * 选择模板智片 - Presenter类
 */

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int mPage) {
        // Only the page and the FILTER_ORDER_SEND_ZHIPIAN filter vary between calls; the other
        // four arguments are always -1.
        taskRepository.queryPatterns(-1,-1,-1,Constants.FILTER_ORDER_SEND_ZHIPIAN,-1,mPage, new
                CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {

                    @Override
                    public void onError(ApiException mException) {
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(TemplateBean mData) {
                        // Logs the row count before handing the whole page to the view.
                        LogUtils.INSTANCE.d("====size====" + mData.rows.size());
                        view.updateUI(mData);
                    }
                }) {
                });
    }
}
