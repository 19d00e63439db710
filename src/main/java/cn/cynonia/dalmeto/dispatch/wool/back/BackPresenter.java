/*
 * Connects the back-wool screen's view to the network repository. Each of the three methods sends
 * one repository request and passes the decoded payload to a matching view refresh method. Every
 * request wraps a NormalCallBack in an anonymous CallBackProxy subclass, typed by the
 * CustomBaseResult envelope and its payload. backWool and getPatternDetail dismiss the loading
 * indicator on both success and failure, but only backWool shows it first. getUnit never touches
 * the indicator.
 */
package cn.cynonia.dalmeto.dispatch.wool.back;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

public class BackPresenter extends Presenter implements BackContract.Presenter {
    private final NetTaskRepository taskRepository;
    /**
     * Held as the BackContract.View type so the callbacks can reach refreshUnit, refreshBackWool
     * and refreshPattern, which the base Presenter type does not declare.
     */
    private final BackContract.View view;

    public BackPresenter(NetTaskRepository taskRepository, BackContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // Failures are ignored, so on error refreshUnit is not called and the view keeps its
        // current unit list.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(
                new NormalCallBack<ProcessUnitsBean>() {
                    @Override
                    public void onSuccess(ProcessUnitsBean processUnitsBean) {
                        // Only the rows of the result reach the view; the other fields of
                        // ProcessUnitsBean are not passed on.
                        view.refreshUnit(processUnitsBean.rows);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
                });
    }

    @Override
    public void backWool(int processUnitId, String sendDate, String note, int patternId, String templateName
            , String styleno, String pic, List infosBeans) {
        // Shown before the request so that either callback can close it. On failure the indicator
        // is closed and refreshBackWool is not called.
        view.showLoading("");
        // infosBeans is a raw List handed to the repository as given.
        taskRepository.sendBackWool(processUnitId, sendDate, note, patternId, templateName, styleno
                , pic, infosBeans, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(
                new NormalCallBack<DispatchPatternBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                        view.dismissLoading();
                        view.refreshBackWool(dispatchPatternBean);
                    }
                }) {
        });
    }

    @Override
    public void getPatternDetail(int patternId,int processUnitId) {
        // This method does not call showLoading, so the dismissLoading calls below close whatever
        // indicator the caller opened, if any. On error refreshPattern is not called.
        taskRepository.getPatternDetail(patternId,processUnitId, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
                new NormalCallBack<TemplateBean.RowsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TemplateBean.RowsBean rowsBean) {
                        view.dismissLoading();
                        view.refreshPattern(rowsBean);
                    }
                }) {
        });
    }
}
