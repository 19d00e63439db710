/*
 * Loads a wage-detail record or its print data for one record id (gxid), choosing the repository
 * request by receive type, and pushes each successful result to the view. Every request is
 * asynchronous: the repository gets a CallBackProxy wrapping a NormalCallBack, and only onSuccess
 * calls back into the view. The view is held both here and by the base Presenter, which receives
 * it in the constructor.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

import android.support.annotation.NonNull;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.global.Constants;

public class DetailPresenter extends Presenter implements DetailContract.Presenter{
    /**
     * Supplies every network request; no state is kept between calls, so the two fetch methods can
     * be called in any order or repeatedly.
     */
    private final NetTaskRepository taskRepository;
    private final DetailContract.View view;


    /**
     * Both arguments are marked non-null; view goes to the base Presenter first and is also kept
     * here for the callbacks.
     */
    public DetailPresenter(@NonNull NetTaskRepository repository, @NonNull DetailContract.View view){
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    /**
     * Dispatches on receive_type across five work-type constants, each with its own repository
     * method but the same DispatchPatternBean result and view callback; a value matching none of
     * them sends no request and leaves the view untouched.
     */
    @Override
    public void getWageDetail(int receive_type, int gxid) {
        if (receive_type == Constants.WORKING_TYPE_ZHIJI){
            // The trailing {} makes the proxy an anonymous subclass, which keeps its generic type
            // arguments, CustomBaseResult of DispatchPatternBean, in the class signature at
            // runtime.
            taskRepository.getReceiveZhipianDetail(gxid,new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                    view.refreshWageDetail(dispatchPatternBean);
                }

                // A failed request is not passed on, so the view keeps whatever it last showed.
                @Override
                public void onError(ApiException e) {

                }
            }){});
        }
        else if (receive_type == Constants.WORKING_TYPE_FENGPAN){
            taskRepository.getReceiveFengpanDetail(gxid,new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                    view.refreshWageDetail(dispatchPatternBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }){});
        }
        else if (receive_type == Constants.WORKING_TYPE_HOUZHENG){
            taskRepository.getReceiveOutgoingDetail(gxid, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                    view.refreshWageDetail(dispatchPatternBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        }
        else if (receive_type == Constants.WORKING_TYPE_TANGYI){
            // This branch calls the Tangyi request named with send rather than receive, yet its
            // result goes to the same view method as the others.
            taskRepository.getSendTangyiDetail(gxid, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                    view.refreshWageDetail(dispatchPatternBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        }
        else if (receive_type == Constants.WORKING_TYPE_RANCHANG){
            taskRepository.getReceiveRanseDetail(gxid, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
                @Override
                public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                    view.refreshWageDetail(dispatchPatternBean);
                }

                @Override
                public void onError(ApiException e) {

                }
            }) {
            });
        }
    }

    /**
     * Only the Ranchang type uses printRanse; every other value, including one matching no
     * work-type constant, falls through to printSalaries, so a print request is always sent.
     */
    @Override
    public void getPrintData(int receive_type, int gxid) {
        if (receive_type == Constants.WORKING_TYPE_RANCHANG){
            taskRepository.printRanse(gxid, new CallBackProxy<CustomBaseResult<PrintSalariesBean>, PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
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
        else {
            taskRepository.printSalaries(gxid, new CallBackProxy<CustomBaseResult<PrintSalariesBean>, PrintSalariesBean>(new NormalCallBack<PrintSalariesBean>() {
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
