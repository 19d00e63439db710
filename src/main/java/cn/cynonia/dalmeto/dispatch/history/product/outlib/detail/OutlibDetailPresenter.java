/*
 * Fetches an outbound record's detail or its QR code content through NetTaskRepository and passes
 * each result to the view. Each request wraps a NormalCallBack in an anonymous CallBackProxy
 * subclass typed with the response wrapper and its payload. Neither request's onError does
 * anything, so on failure the view receives no call at all.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;

import com.alibaba.fastjson.JSONObject;

public class OutlibDetailPresenter extends Presenter implements OutlibDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final OutlibDetailContract.View view;

    public OutlibDetailPresenter(NetTaskRepository taskRepository, OutlibDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getOutlibDetail(final int id) {
        // The id goes to getChukuDetail unchanged, and a successful payload is passed to
        // refreshOutlib as received.
        taskRepository.getChukuDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onSuccess(DispatchPatternBean bean) {
                view.refreshOutlib(bean);
            }

            @Override
            public void onError(ApiException exception) {
            }
        }) {});
    }

    @Override
    public void outlibQrcode(final int id) {
        // The request body carries the record id under the key "chuku_id".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chuku_id", id);
        taskRepository.qrcodeContent(2, jsonObject, new CallBackProxy<CustomBaseResult<QrcodeBean>, QrcodeBean>(new NormalCallBack<QrcodeBean>() {
            @Override
            public void onSuccess(QrcodeBean bean) {
                // A response without qrcontent leaves the view untouched.
                if(bean.qrcontent != null) {
                    view.refreshQrcode(bean.qrcontent);
                }
            }

            @Override
            public void onError(ApiException exception) {

            }
        }){});
    }
}
