package cc.dradebex.foundation.net.callback;

import cc.dradebex.foundation.net.exception.ApiException;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the outcome of one request, always on the main thread: onStart first, then either
 * onSuccess followed by onCompleted, or onError.
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /**
     * The payload type T, read from the first parameterized superclass of the (usually
     * anonymous) subclass, e.g. List<UploadFileBean> for new ProgressDialogCallBack<List<UploadFileBean>>(..){}.
     * Object when no concrete type argument is found.
     */
    public Type getType() {
        Class<?> cls = getClass();
        while (cls != null && cls != CallBack.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                    return arg;
                }
                return Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
