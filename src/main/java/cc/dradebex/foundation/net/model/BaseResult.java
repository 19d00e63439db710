package cc.dradebex.foundation.net.model;

/**
 * The response envelope {code, msg, data}. code 0 is success. The fields stay private so that
 * subclasses may declare their own public data/message fields; the request fills data through
 * setData.
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;

    public BaseResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
