/*
 * Sends the proxy screen's requests through NetTaskRepository and turns each callback into view
 * calls or toasts. A record request ends in refreshPatternOperation on success or disableRefresh
 * on error, and both clear the view's spinner and loading flag. A jiecun request shows the
 * server's message on error; on success it shows a toast and closes the screen.
 */
package cn.cynonia.dalmeto.textile.proxy;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;

public class ProxyPresenter extends Presenter implements ProxyContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final ProxyContract.View view;

    public ProxyPresenter(NetTaskRepository taskRepository, ProxyContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        // view is kept separately from super(view) so the callbacks can call the contract's own
        // methods.
        this.view = view;
    }

    @Override
    public void jiecunPattern(int id) {
        taskRepository.jiecunPattern(id, new CallBackProxy<CustomBaseResult<ProduceUnitStatsBean>, ProduceUnitStatsBean>(new NormalCallBack<ProduceUnitStatsBean>() {
            @Override
            public void onError(ApiException exception) {
                CustomToast.showTopError(exception.getMsg());
            }

            @Override
            public void onSuccess(ProduceUnitStatsBean data) {
                CustomToast.showTopSuccess("样板结存成功");
                ((ProxyActivity) ProxyPresenter.this.view).finish();
            }
        }) {
        });
    }

    @Override
    public void getPatternOperationRecord(int pattern_id, int page) {
        taskRepository.patternOperationsRecord(pattern_id, page, new CallBackProxy<CustomBaseResult<PatternOperationsBean>, PatternOperationsBean>(new NormalCallBack<PatternOperationsBean>() {
            @Override
            public void onError(ApiException exception) {
                // No data reaches the view on error; disableRefresh only stops the spinner and
                // clears loading.
                ProxyPresenter.this.view.disableRefresh();
            }
            @Override
            public void onSuccess(PatternOperationsBean data) {
                ProxyPresenter.this.view.refreshPatternOperation(data);
            }
        }) {
        });
    }
}
