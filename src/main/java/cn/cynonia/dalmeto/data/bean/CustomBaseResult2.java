/*
 * Non-generic variant of the result wrapper with a String data field. Its getMsg and isOk fallback
 * match the generic version.
 */
package cn.cynonia.dalmeto.data.bean;

import cc.dradebex.foundation.net.model.BaseResult;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskExceptionHandle;

public class CustomBaseResult2 extends BaseResult {


    public String message;
    public String data;

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        // On failure each call runs the code handler and shows a toast, so repeated isOk calls
        // repeat the error display.
        if (super.isOk()) {
            return true;
        }
        //如果不是正常状态，则需要处理异常状态
        NetTaskExceptionHandle.handleException(getCode());
        // A null or empty message shows the fixed fallback text instead.
        if (StringUtil.isNotEmpty(message)) {
            CustomToast.showTopError(message);
        } else {
            CustomToast.showTopError("服务异常，请稍后再试");
        }
        return false;
    }

}
