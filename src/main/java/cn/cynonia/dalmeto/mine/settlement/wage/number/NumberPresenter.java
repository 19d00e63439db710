/*
 * Loads settlement data from NetTaskRepository for the settlement screen and passes each result to
 * the view. The detail request hands its bean to getSalariesSettlementDetailSuccess. The print
 * request picks the dye-factory or the salaries endpoint by type, and both hand their bean to
 * refreshPrintData. Every callback is a NormalCallBack wrapped in an empty anonymous CallBackProxy
 * subclass, whose type arguments name the CustomBaseResult wrapper and the bean inside it. Every
 * onError is empty, so a failed request brings no callback at all and the screen gets no sign of
 * it.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.number;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.SalariesSettlementBean;
import cn.cynonia.dalmeto.global.Constants;

public class NumberPresenter extends Presenter implements NumberContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final NumberContract.View view;

    public NumberPresenter(NetTaskRepository taskRepository, NumberContract.View view) {
        // The view goes to the base Presenter too and is also kept here, for the typed callbacks
        // below.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getSalariesSettlementDetail(int id) {
        // The id is passed through unchanged; with an id of 0, from a missing extra, the server is
        // still asked.
        taskRepository.getSettlementSalariesDetail(id, new CallBackProxy<CustomBaseResult<SalariesSettlementBean>, SalariesSettlementBean>(new NormalCallBack<SalariesSettlementBean>() {
            @Override
            public void onSuccess(SalariesSettlementBean bean) {
                view.getSalariesSettlementDetailSuccess(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPrintData(int type, int id) {
        // Only WORKING_TYPE_RANCHANG uses printRanse; any other value, including 0 from a missing
        // extra, goes to printSalaries.
        if (type == Constants.WORKING_TYPE_RANCHANG) {
            taskRepository.printRanse(id, new CallBackProxy<CustomBaseResult<PrintSalariesBean>, PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
                @Override
                public void onSuccess(PrintSalariesBean printSalariesBean) {
                    view.refreshPrintData(printSalariesBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        } else {
            taskRepository.printSalaries(id, new CallBackProxy<CustomBaseResult<PrintSalariesBean>, PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
                @Override
                public void onSuccess(PrintSalariesBean printSalariesBean) {
                    view.refreshPrintData(printSalariesBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        }
    }
}
