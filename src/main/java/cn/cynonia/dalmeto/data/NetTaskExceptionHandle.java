/*
 * Turns an error code from a network request into an app-wide reaction. The three token codes
 * (401, 100200, 100201) clear both activity containers and then open the "/account/login" route
 * through ARouter. Any other code, including the style-number one, causes no action.
 */
package cn.cynonia.dalmeto.data;

import cc.dradebex.foundation.architecture.ActivityContainer;

import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 网络请求异常处理
 */
public class NetTaskExceptionHandle {
    public final static int CODE_EXCEPTION_TOKEN_NULL = 401;// 未携带token
    public final static int CODE_EXCEPTION_TOKEN_FAILED = 100200;// token验证失败
    public final static int CODE_EXCEPTION_TOKEN_EXPIRED = 100201;// token已过期

    public final static int CODE_EXCEPTION_STYLENO = 14018;//款号同名错误

    public static void handleException(int code) {
        switch (code) {
            case CODE_EXCEPTION_TOKEN_NULL:
            case CODE_EXCEPTION_TOKEN_FAILED:
            case CODE_EXCEPTION_TOKEN_EXPIRED:
                // Both containers are emptied before navigating, so the login route opens with no
                // tracked screens left behind it.
                ActivityContainer.Companion.getInstance().removeAllActivity();
                CompatActivityContainer.getInstance().removeAll();

                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
                break;
            // Matched only to end the switch with no action, just like any code not listed.
            case CODE_EXCEPTION_STYLENO:
                break;
        }
    }
}
