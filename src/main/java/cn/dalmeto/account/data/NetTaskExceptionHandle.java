/*
 * Turns server error codes into app actions. Codes 401, 100200 and 100201 log the user out, and
 * every other code does nothing.
 */
package cn.dalmeto.account.data;

import cc.dradebex.foundation.architecture.ActivityContainer;
import cc.dradebex.foundation.util.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @name：NetTaskExceptionHandle
 * @desc：网络请求统一异常处理类
 */
public class NetTaskExceptionHandle {

    public final static int CODE_EXCEPTION_TOKEN_NULL = 401;

    public final static int CODE_EXCEPTION_TOKEN_FAILED = 100200;
    public final static int CODE_EXCEPTION_TOKEN_EXPIRED = 100201;

    public static void handleException(int code) {
        switch (code) {
            case CODE_EXCEPTION_TOKEN_NULL:
            case CODE_EXCEPTION_TOKEN_FAILED:
            case CODE_EXCEPTION_TOKEN_EXPIRED:
                // The stored token is emptied, all tracked activities are closed, and then the
                // login route is opened, so the user lands on login with no stored token.
                SpUtils.setDefaultSpValue("token", "");
                ActivityContainer.Companion.getInstance().removeAllActivity();
                ARouter.getInstance().build("/account/login").navigation();
                break;
        }
    }

}
