package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.callback.CallBack;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.model.BaseResult;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * GET: the parameters go into the query string, after any query the url already has.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return newRequestBuilder(buildUrl(true)).get().build();
    }

    /**
     * Runs the request; the proxy's type arguments give the envelope and the payload type.
     */
    public <T extends BaseResult<D>, D> Disposable execute(CallBackProxy<T, D> proxy) {
        return executeProxy(proxy);
    }

    /**
     * A plain callback, such as a ProgressDialogCallBack; the response is read as the default
     * BaseResult envelope.
     */
    public <D> Disposable execute(CallBack<D> callBack) {
        return executeCallBack(callBack);
    }
}
