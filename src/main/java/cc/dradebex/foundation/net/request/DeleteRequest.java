package cc.dradebex.foundation.net.request;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.model.BaseResult;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * DELETE without a body: the parameters go into the query string.
 */
public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return newRequestBuilder(buildUrl(true)).delete().build();
    }

    /**
     * Runs the request; the proxy's type arguments give the envelope and the payload type.
     */
    public <T extends BaseResult<D>, D> Disposable execute(CallBackProxy<T, D> proxy) {
        return executeProxy(proxy);
    }
}
