package cc.dradebex.foundation.net.exception;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * The one error type a callback receives: a server code with its message, or one of the codes
 * below for a failure before a usable response arrived. getMsg() is never null.
 */
public class ApiException extends Exception {
    /** Any other failure. */
    public static final int ERROR_UNKNOWN = 1000;
    /** The body was not the expected JSON. */
    public static final int ERROR_PARSE = 1001;
    /** No connection could be made or it broke off. */
    public static final int ERROR_NETWORK = 1002;
    /** The server answered with a non-2xx status and no result envelope. */
    public static final int ERROR_HTTP = 1003;
    /** Connecting, reading or writing took longer than the configured timeout. */
    public static final int ERROR_TIMEOUT = 1004;

    private static final String DEFAULT_MSG = "服务异常，请稍后再试";

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        this(null, code, msg);
    }

    public ApiException(Throwable cause, int code, String msg) {
        super(msg == null || msg.length() == 0 ? DEFAULT_MSG : msg, cause);
        this.code = code;
        this.msg = getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Maps any failure of a request to an ApiException; an ApiException is returned as it is.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException && "timeout".equals(e.getMessage())) {
            return new ApiException(e, ERROR_TIMEOUT, "网络连接超时，请稍后再试");
        }
        // ConnectException, UnknownHostException, a reset connection and the like.
        if (e instanceof IOException) {
            return new ApiException(e, ERROR_NETWORK, "网络连接失败，请检查网络");
        }
        if (e instanceof JSONException || e instanceof ClassCastException) {
            return new ApiException(e, ERROR_PARSE, "数据解析错误");
        }
        return new ApiException(e, ERROR_UNKNOWN, "未知错误：" + e);
    }
}
