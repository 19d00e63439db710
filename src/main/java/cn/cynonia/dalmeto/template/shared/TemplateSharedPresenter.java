/*
 * Sends shared-pattern requests through the network repository and reports the results to the
 * view. sharedPattern asks for one page and passes its rows to refreshSharedPattern.
 * cancelPatternShared withdraws a share by id and shows a top toast whether it succeeds or fails.
 * On success it also asks the view to reload through refreshPatternCancel, which starts over from
 * page 1. Each call builds its own CallBackProxy, typed on the CustomBaseResult response and its
 * inner PatternSharedBean.
 */
package cn.cynonia.dalmeto.template.shared;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternSharedBean;

/**
 * 样板分享
 */
public class TemplateSharedPresenter extends Presenter implements TemplateSharedContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final TemplateSharedContract.View view;

    public TemplateSharedPresenter(NetTaskRepository taskRepository, TemplateSharedContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void sharedPattern(int page) {
        taskRepository.getSharedPattern(page, new CallBackProxy<CustomBaseResult<PatternSharedBean>, PatternSharedBean>(new NormalCallBack<PatternSharedBean>() {
            @Override
            public void onSuccess(PatternSharedBean message) {
                // Only the rows list is passed on; the view reads no other field of the page.
                view.refreshSharedPattern(message.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void cancelPatternShared(int id) {
        taskRepository.cancelSharedPattern(id, new CallBackProxy<CustomBaseResult<PatternSharedBean>, PatternSharedBean>(new NormalCallBack<PatternSharedBean>() {
            @Override
            public void onSuccess(PatternSharedBean message) {
                // The toast shows before the reload, whose rows arrive later through
                // refreshSharedPattern.
                CustomToast.showTopSuccess("样板发送撤回成功");
                view.refreshPatternCancel();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError("样板发送撤回失败");
            }
        }) {
        });
    }
}
