/*
 * Result wrapper whose getMsg returns the message field. Its isOk falls back to a shared error
 * path when the base check fails.
 */
package cn.cynonia.dalmeto.data.bean;

import cc.dradebex.foundation.net.model.BaseResult;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskExceptionHandle;

/**
 * 自定义的返回数据格式
 */
public class CustomBaseResult<T>  extends BaseResult<T> {


    public String message;
    public T data;

    /**
     * Returns this class's message field instead of the base class's message.
     */
    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        // If the base status passes, no side effect runs; otherwise every call repeats the handler
        // and the toast, so calling isOk twice shows two errors.
        if (super.isOk()) {
            return true;
        }
        //如果不是正常状态，则需要处理异常状态
        NetTaskExceptionHandle.handleException(getCode());
        // A null or empty message falls back to a fixed error text.
        if (StringUtil.isNotEmpty(message)) {
            CustomToast.showTopError(message);
        } else {
            CustomToast.showTopError("服务异常，请稍后再试");
        }
        return false;
    }

}
