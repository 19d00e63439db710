/*
 * Sends the scanned path and chukuId through NetTaskRepository.scanRuku and turns the reply into a
 * toast. The scanning screen closes in every outcome. A transport or API error shows its message.
 * A reply with a nonzero code shows the server message, while code 0 calls refreshRuku and shows a
 * success toast.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.scan;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ScanRukuBean;

import com.alibaba.fastjson.JSON;

public class ScanInLibPresenter extends Presenter implements ScanInLibContract.Presenter {

    private final NetTaskRepository taskRepository;

    /**
     * Must be a ScanInLibActivity, because both callbacks cast it in order to finish the screen.
     */
    private final ScanInLibContract.View view;

    public ScanInLibPresenter(NetTaskRepository taskRepository, ScanInLibContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void scanRuku(String path, int chukuId) {
        taskRepository.scanRuku(path, chukuId,
                new CallBackProxy<CustomBaseResult<String>, String>(new NormalCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                        // The error message is shown and the screen then closes, so a failed scan
                        // is not retried on this screen.
                        CustomToast.showTopError(e.getMsg());
                        ((ScanInLibActivity) view).finish();
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // The body arrives as a raw string and is parsed here to read code,
                        // message and data.
                        ScanRukuBean scanRukuBean = JSON.parseObject(bean, ScanRukuBean.class);
                        if (scanRukuBean.code != 0) {
                            // A null message becomes empty, and every %s is replaced with data.
                            // For example, message "%s not found" with data "A7" gives "A7 not
                            // found".
                            String message = scanRukuBean.message == null ? "" : scanRukuBean.message;
                            if (scanRukuBean.data != null) {
                                message = message.replace("%s", scanRukuBean.data);
                            }
                            CustomToast.showTopError(message);
                        } else {
                            view.refreshRuku();
                            CustomToast.showTopSuccess("扫码入库成功");
                        }
                        // Runs after either branch, so each response ends this screen.
                        view.dismissLoading();
                        ((ScanInLibActivity) view).finish();
                    }
                }) {
                });
    }
}
