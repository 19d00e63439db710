package cc.dradebex.foundation.net.request;

import android.os.Looper;

import cc.dradebex.foundation.net.HttpHeaders;
import cc.dradebex.foundation.net.HttpParams;
import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.callback.CallBack;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.ProgressDialogCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.net.model.BaseResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request being put together: url and parameters, then execute (declared by each request type
 * for the callbacks it takes). The call, reading the body and parsing run on an I/O thread;
 * every callback method runs on the main thread.
 *
 * @param <R> the concrete request type, so that params(..) chains keep it
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * GET and DELETE send parameters in the query string, POST and PUT as form fields. A null
     * value is left out.
     */
    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return self();
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /**
     * Builds the OkHttp request; called on the I/O thread when the request runs.
     */
    protected abstract Request buildRequest();

    /**
     * The resolved url, with the parameters added to its query when withParams is set.
     */
    protected HttpUrl buildUrl(boolean withParams) {
        HttpUrl httpUrl = NetTask.getInstance().resolveUrl(url);
        if (!withParams || params.isEmpty()) {
            return httpUrl;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.getUrlParamsMap().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * A request builder for the given url carrying the current common headers.
     */
    protected Request.Builder newRequestBuilder(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        HttpHeaders commonHeaders = NetTask.getInstance().getCommonHeaders();
        if (commonHeaders != null) {
            for (Map.Entry<String, String> entry : commonHeaders.getHeadersMap().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /**
     * Runs the request and hands the result to the proxy's callback: the envelope type comes
     * from the proxy's type arguments. Subclasses expose it as execute(CallBackProxy).
     */
    protected <T extends BaseResult<D>, D> Disposable executeProxy(CallBackProxy<T, D> proxy) {
        Disposable disposable = run(proxy);
        CallBack<D> callBack = proxy.getCallBack();
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<?>) callBack).setDisposable(disposable);
        }
        return disposable;
    }

    /**
     * Runs the request with a plain callback; the response is read as the default BaseResult
     * envelope around the callback's own type argument. Subclasses expose it as
     * execute(CallBack).
     */
    protected <D> Disposable executeCallBack(CallBack<D> callBack) {
        final Type dataType = callBack.getType();
        CallBackProxy<BaseResult<D>, D> proxy = new CallBackProxy<BaseResult<D>, D>(callBack) {
            @Override
            public Type getType() {
                return BaseResult.class;
            }

            @Override
            public Type getDataType() {
                return dataType;
            }
        };
        Disposable disposable = run(proxy);
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<?>) callBack).setDisposable(disposable);
        }
        return disposable;
    }

    private <T extends BaseResult<D>, D> Disposable run(final CallBackProxy<T, D> proxy) {
        final CallBack<D> callBack = proxy.getCallBack();
        Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    final Call call = NetTask.getInstance().getOkHttpClient().newCall(buildRequest());
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    T result;
                    Response response = call.execute();
                    try {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        if (!response.isSuccessful() && !isEnvelope(text)) {
                            throw new ApiException(ApiException.ERROR_HTTP,
                                    "服务异常，请稍后再试(HTTP " + response.code() + ")");
                        }
                        result = proxy.parse(text);
                    } finally {
                        response.close();
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (Throwable e) {
                    // tryOnError: a cancelled request fails after it was disposed, and that
                    // failure must not go to RxJava's global error handler.
                    emitter.tryOnError(e);
                }
            }
        });
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        proxy.deliver(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        proxy.deliverError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A non-2xx body still counts as a response when it is the envelope, so that a status such
     * as 401 carrying {code: 401, ...} reaches isOk and its token handling.
     */
    private static boolean isEnvelope(String text) {
        try {
            JSONObject json = JSON.parseObject(text);
            return json != null && json.containsKey("code");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs at once on the main thread, or posts there from any other thread.
     */
    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }
    }
}
