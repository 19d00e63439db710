/*
 * Relays the wool-settlement screen's four requests from the view to NetTaskRepository and returns
 * each result to the view through callbacks. Each request wraps a NormalCallBack in a
 * CallBackProxy whose type arguments name the wrapped result and the payload it unwraps. On
 * success the payload goes to the matching refresh method of the view; on error only
 * dismissLoading is called, and the ApiException goes no further. The presenter keeps no state
 * beyond the view and the repository, so nothing in it ties one call to another.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.input;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.SettlementPreWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.WoolSettlementBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

/**
 *  @Description:    录入毛条数据 Presenter layer
*/
public class WoolsPresenter extends Presenter implements WoolsContract.Presenter {
    /**
     * Receives every result; the same view is also passed to super, so the base Presenter holds it
     * too.
     */
    private final WoolsContract.View view;
    private final NetTaskRepository taskRepository;

    public WoolsPresenter(NetTaskRepository taskRepository, WoolsContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUnit() {
        // The success path here does not dismiss loading, and an error only dismisses it. The
        // trailing {} makes the CallBackProxy an anonymous subclass, so its type arguments stay
        // recorded as its generic superclass at runtime.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_ZHIJI, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onSuccess(ProcessUnitsBean processUnitsBean) {
                view.refreshUnit(processUnitsBean.rows);
            }

            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }
        }) {
        });
    }

    @Override
    public void getPreWoolInfo(int processUnitId, int patternId, String startDate, String endDate, int page) {
        // All five filters go to getPreSettlementWools unchanged; to read a later page the caller
        // passes the next page number with the same filters.
        taskRepository.getPreSettlementWools(processUnitId,patternId,startDate,endDate,page, new CallBackProxy<CustomBaseResult<SettlementPreWoolInfoBean>, SettlementPreWoolInfoBean>(new NormalCallBack<SettlementPreWoolInfoBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(SettlementPreWoolInfoBean bean) {
                // Loading is dismissed before the refresh, so the view updates its data with the
                // loading indicator already gone.
                view.dismissLoading();
                view.refreshPreWoolInfo(bean);
            }
        }) {
        });
    }

    @Override
    public void woolsSettlement(int processUnitId, int patternId, String startDate, String endDate, String sendWeight, String receiveWeight, String recycleWeight, String oweWeight, int lossRate, List woolRates) {
        // All ten settlement values reach settlementWools in the same order, with no checks here,
        // so the view must validate them before calling.
        taskRepository.settlementWools(processUnitId, patternId, startDate, endDate, sendWeight, receiveWeight, recycleWeight, oweWeight, lossRate, woolRates, new CallBackProxy<CustomBaseResult<WoolSettlementBean>, WoolSettlementBean>(new NormalCallBack<WoolSettlementBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(WoolSettlementBean bean) {
                view.dismissLoading();
                view.woolsSettlementSuccess(bean);
            }
        }) {
        });
    }

    @Override
    public void getPrintData(int id) {
        // id picks the record to print; its data reaches refreshPrintData only after loading is
        // dismissed.
        taskRepository.printWool(id, new CallBackProxy<CustomBaseResult<PrintWoolsBean>, PrintWoolsBean>(new NormalCallBack<PrintWoolsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(PrintWoolsBean bean) {
                view.dismissLoading();
                view.refreshPrintData(bean);
            }
        }) {
        });
    }
}
