/*
 * Forwards each request to NetTaskRepository and routes the answer back to the view. A result goes
 * to updateUI, and an error goes to disableRefresh so the view can end its refresh. All three
 * methods wrap the same pair of callbacks in a CallBackProxy, so top and untop results reach
 * updateUI just as a page of templates would.
 */
package cn.cynonia.dalmeto.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public class TemplatePresenter implements TemplateContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final TemplateContract.View view;

    public TemplatePresenter(NetTaskRepository taskRepository, TemplateContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page) {
        taskRepository.getPatterns(page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean bean) {
                LogUtils.INSTANCE.d("====size===="+bean.rows.size());
                // updateUI chooses between append and replace from the view's own page field, not
                // from this method's page argument.
                view.updateUI(bean);
            }
        }){});
    }

    @Override
    public void topTemplate(int id) {
        // The result goes through updateUI, so it is handled against the view's current page; on
        // page 1 it replaces the list.
        taskRepository.topPattern(id, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean bean) {
                LogUtils.INSTANCE.d("====size===="+bean.rows.size());
                view.updateUI(bean);
            }
        }){});
    }

    @Override
    public void untopTemplate(int id) {
        // Same callback pair as topTemplate; only the repository call differs.
        taskRepository.untopPattern(id, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean bean) {
                LogUtils.INSTANCE.d("====size===="+bean.rows.size());
                view.updateUI(bean);
            }
        }){});
    }
}
