/*
 * Connects the produce screen to NetTaskRepository. Each method sends one request and gives it a
 * NormalCallBack wrapped in a CallBackProxy, whose type arguments pair a CustomBaseResult response
 * with the payload type the callback receives. Detail results go to refreshPatternDetail. Record
 * pages go to refreshPatternOperation, or to disableRefresh on error. A successful jiecun shows a
 * toast and closes the screen.
 */
package cn.cynonia.dalmeto.textile.produce;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public class ProducePresenter extends Presenter implements ProduceContract.Presenter {

    private final NetTaskRepository taskRepository;

    /**
     * Kept apart from the value passed to super so that callbacks can call the contract methods.
     * jiecunPattern casts it to ProduceActivity, so it has to be one when that request succeeds.
     */
    private final ProduceContract.View view;

    public ProducePresenter(NetTaskRepository netTaskRepository, ProduceContract.View view) {
        super(view);
        this.taskRepository = netTaskRepository;
        this.view = view;
    }

    @Override
    public void getPatternDetail(int patternId) {
        taskRepository.getPatternDetail(patternId,
                -1,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>
                        (new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onSuccess(TemplateBean.RowsBean rowsBean) {
                        view.refreshPatternDetail(rowsBean);
                    }

                    // A failed detail request is ignored, and patternStatus keeps its earlier
                    // value.
                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }

    @Override
    public void getPatternOperationRecord(int patternId, int page) {
        taskRepository.patternOperationsRecord(
                patternId,
                page,
                new CallBackProxy<CustomBaseResult<PatternOperationsBean>, PatternOperationsBean>
                        (new NormalCallBack<PatternOperationsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Stops the spinner and clears the activity's loading flag, so paging can
                        // be tried again.
                        view.disableRefresh();
                    }

                    @Override
                    public void onSuccess(PatternOperationsBean patternOperationsBean) {
                        // The activity decides whether to replace or append by using its own page
                        // field, not the page passed to this method.
                        view.refreshPatternOperation(patternOperationsBean);
                    }
                }) {
                });
    }


    @Override
    public void jiecunPattern(int patternId) {
        taskRepository.jiecunPattern(patternId, new CallBackProxy<CustomBaseResult<ProduceUnitStatsBean>, ProduceUnitStatsBean>(
                new NormalCallBack<ProduceUnitStatsBean>() {
                    @Override
                    public void onSuccess(ProduceUnitStatsBean produceUnitStatsBean) {
                        // The cast relies on the view being a ProduceActivity; finishing it closes
                        // the screen once the toast is shown.
                        CustomToast.showTopSuccess("样板结存成功");
                        ((ProduceActivity) view).finish();
                    }

                    // An error shows its message and the screen stays open.
                    @Override
                    public void onError(ApiException e) {
                        CustomToast.showTopError(e.getMsg());
                    }
                }
        ) {
        });
    }
}
