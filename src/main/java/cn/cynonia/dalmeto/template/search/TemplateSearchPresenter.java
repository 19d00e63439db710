/*
 * Sends a pattern search for the given key through the network repository and hands the resulting
 * TemplateBean to the view through updateUI. The callback is typed so that the repository's
 * CustomBaseResult response reaches onSuccess as its inner TemplateBean.
 */
package cn.cynonia.dalmeto.template.search;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

/**
 * 纹样搜索
 */
public class TemplateSearchPresenter extends Presenter implements TemplateSearchContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final TemplateSearchContract.View view;

    public TemplateSearchPresenter(NetTaskRepository taskRepository, TemplateSearchContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void searchTemplate(String key) {
        // The trailing braces make an anonymous subclass of CallBackProxy, so its type arguments
        // (the wrapped CustomBaseResult response and the inner TemplateBean) are recorded in the
        // class and can be read at run time.
        taskRepository.searchPatterns(key, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onSuccess(TemplateBean message) {
                view.updateUI(message);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }



}
