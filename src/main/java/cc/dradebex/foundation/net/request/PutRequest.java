package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.model.BaseResult;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * PUT; the body is chosen as BaseBodyRequest describes.
 */
public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return newRequestBuilder(buildUrl(paramsInUrl())).put(buildBody()).build();
    }

    /**
     * Runs the request; the proxy's type arguments give the envelope and the payload type.
     */
    public <T extends BaseResult<D>, D> Disposable execute(CallBackProxy<T, D> proxy) {
        return executeProxy(proxy);
    }
}
