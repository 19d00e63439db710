/*
 * Requests one page of templates through NetTaskRepository.queryPatterns and sends the answer to
 * the view. On success the TemplateBean goes to updateUI; on an ApiException, disableRefresh is
 * called. The first three arguments are always -1 and the filter is always
 * Constants.FILTER_ORDER_WOOL_SETTLEMENT, so only processUnitId and the page change between calls.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

/**
 * 款式选择.
 */
public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int processUnitId, int pageNo) {
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_WOOL_SETTLEMENT,
                processUnitId, pageNo, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the spinner stops; the error is neither shown nor logged here.
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(TemplateBean template) {
                        // Reading template.rows.size() means a null rows list throws here, before
                        // updateUI is reached.
                        LogUtils.INSTANCE.d("====size====" + template.rows.size());
                        view.updateUI(template);
                    }
                }) {
                });
    }
}
