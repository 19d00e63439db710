/*
 * Result wrapper whose isOk also reacts to failure. It passes the code to NetTaskExceptionHandle
 * and shows message as a top error toast when message is non-empty. getMsg reports the message
 * field.
 */
package cn.dalmeto.account.data.bean;

import cc.dradebex.foundation.net.model.BaseResult;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.data.NetTaskExceptionHandle;

/**
 * @name：CustomBaseResult
 */
public class CustomBaseResult<T> extends BaseResult<T> {
    public String message;
    public T data;

    /**
     * These side effects run on every call, so calling isOk twice on a failed result shows the
     * toast and runs the code handling twice.
     */
    @Override
    public boolean isOk() {
        if (super.isOk()) {
            return true;
        } else {
            NetTaskExceptionHandle
                    .handleException(getCode());
            if (StringUtil.isNotEmpty(message)) {
                CustomToast.showTopError(message);
            }
            return false;
        }
    }

    @Override
    public String getMsg() {
        return message;
    }
}
