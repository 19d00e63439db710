/*
 * Loads one page of templates through NetTaskRepository.queryPatterns with the
 * Constants.FILTER_ORDER_OUT_LIB filter and hands the reply to the view. A success goes to
 * updateUI with the page's data, and an ApiException goes to disableRefresh. The presenter keeps
 * no page number or row list; the activity tracks the page and merges the results.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.template;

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
    public void getTemplates(int page) {
        taskRepository.queryPatterns(-1, -1, -1, Constants.FILTER_ORDER_OUT_LIB, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
                new NormalCallBack<TemplateBean>() {

                    @Override
                    public void onSuccess(TemplateBean data) {
                        // A null rows field is logged as size 0; updateUI also accepts null rows.
                        LogUtils.INSTANCE.d("====size====" + (data.rows == null ? 0 : data.rows.size()));
                        view.updateUI(data);
                    }

                    @Override
                    public void onError(ApiException error) {
                        // No error details reach the view; it only stops its spinner and unblocks
                        // load-more.
                        view.disableRefresh();
                    }
                }
        ) {
        });
    }
}
