package cc.dradebex.foundation.net.callback;

import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.net.model.BaseResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Binds a CallBack to the envelope class of a response. Always created as an anonymous
 * subclass, new CallBackProxy<CustomBaseResult<B>, B>(callBack) {}, whose generic superclass
 * carries both types: T the envelope, R the payload handed to the callback.
 * <p>
 * A request calls parse on its I/O thread and deliver (or deliverError) on the main thread.
 */
public abstract class CallBackProxy<T extends BaseResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /**
     * The envelope type T, e.g. CustomBaseResult<LoginBean>.
     */
    public Type getType() {
        return typeArguments()[0];
    }

    /**
     * The payload type R, e.g. LoginBean, List<PermissionsBean> or String.
     */
    public Type getDataType() {
        return typeArguments()[1];
    }

    private Type[] typeArguments() {
        Class<?> cls = getClass();
        while (cls != null && cls != CallBackProxy.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == CallBackProxy.class) {
                return ((ParameterizedType) superType).getActualTypeArguments();
            }
            cls = cls.getSuperclass();
        }
        return new Type[]{BaseResult.class, Object.class};
    }

    /**
     * A String payload gets the whole response body, not the "data" value, and no isOk check.
     */
    private boolean isRawString() {
        return getDataType() == String.class;
    }

    /**
     * Turns a response body into the envelope with its data set. Runs off the main thread and
     * calls no method of the result but getCode and setData, since isOk has side effects in
     * subclasses. The "data" value is read separately into the payload type, because subclasses
     * hide the envelope's own data field with theirs. Missing or null data gives a null payload.
     *
     * @throws ApiException (ERROR_PARSE) when the body is not a JSON object of the envelope type
     */
    @SuppressWarnings("unchecked")
    public T parse(String body) throws ApiException {
        try {
            if (isRawString()) {
                T result = new JSONObject().toJavaObject(getType());
                result.setData((R) body);
                return result;
            }
            JSONObject json = JSON.parseObject(body);
            if (json == null) {
                throw new ApiException(ApiException.ERROR_PARSE, "数据解析错误");
            }
            Object rawData = json.remove("data");
            T result = json.toJavaObject(getType());
            R data;
            try {
                // Parsed from its text: the cast from parsed JSON can't fill a List<?> field.
                data = rawData == null ? null : (R) JSON.parseObject(JSON.toJSONString(rawData), getDataType());
            } catch (RuntimeException e) {
                // A failed result may carry data of another shape (e.g. a text for its
                // message); only the code and message matter then.
                if (result.getCode() == 0) {
                    throw e;
                }
                data = null;
            }
            result.setData(data);
            return result;
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiException(e, ApiException.ERROR_PARSE, "数据解析错误");
        }
    }

    /**
     * Hands a parsed result to the callback; main thread only. isOk is called exactly once:
     * true gives onSuccess(data) and onCompleted, false gives onError with the server's code and
     * message.
     */
    public void deliver(T result) {
        if (isRawString()) {
            mCallBack.onSuccess(result.getData());
            mCallBack.onCompleted();
            return;
        }
        if (result.isOk()) {
            mCallBack.onSuccess(result.getData());
            mCallBack.onCompleted();
        } else {
            mCallBack.onError(new ApiException(result.getCode(), result.getMsg()));
        }
    }

    /**
     * Hands a failure (network, timeout, HTTP status, parse) to the callback; main thread only.
     */
    public void deliverError(Throwable e) {
        mCallBack.onError(ApiException.handleException(e));
    }
}
