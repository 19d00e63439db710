package cc.dradebex.foundation.net;

import android.util.Log;

import cc.dradebex.foundation.net.cookie.CookieManger;
import cc.dradebex.foundation.net.request.DeleteRequest;
import cc.dradebex.foundation.net.request.DownloadRequest;
import cc.dradebex.foundation.net.request.GetRequest;
import cc.dradebex.foundation.net.request.PostRequest;
import cc.dradebex.foundation.net.request.PutRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the network layer. The single instance holds the configuration (base url,
 * common headers, cookie jar, timeouts, logging), set once at application start; the static
 * factories start a request that runs through the client built from it.
 */
public class NetTask {
    private static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile NetTask instance;

    private String baseUrl;
    private HttpHeaders commonHeaders;
    private CookieJar cookieJar;
    private long readTimeOut = DEFAULT_MILLISECONDS;
    private long writeTimeOut = DEFAULT_MILLISECONDS;
    private long connectTimeout = DEFAULT_MILLISECONDS;
    private volatile boolean debug;
    private volatile String debugTag = "NetTask";
    /**
     * Built on first use and dropped whenever a setting that it carries changes.
     */
    private OkHttpClient okHttpClient;

    private NetTask() {
    }

    public static NetTask getInstance() {
        if (instance == null) {
            synchronized (NetTask.class) {
                if (instance == null) {
                    instance = new NetTask();
                }
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /**
     * The url is normally absolute; a relative one is resolved against the base url like any
     * other request.
     */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /**
     * Turns request logging under the given tag on or off. The last call wins.
     */
    public NetTask debug(String tag, boolean enable) {
        this.debugTag = tag;
        this.debug = enable;
        return this;
    }

    /**
     * Relative request paths are appended to this url; absolute http(s) urls are used as given.
     */
    public synchronized NetTask setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized NetTask setCookieStore(CookieManger cookieStore) {
        this.cookieJar = cookieStore;
        okHttpClient = null;
        return this;
    }

    public synchronized NetTask setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        okHttpClient = null;
        return this;
    }

    public synchronized NetTask setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        okHttpClient = null;
        return this;
    }

    public synchronized NetTask setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        okHttpClient = null;
        return this;
    }

    /**
     * Merges the given headers into the common ones (same-named keys are replaced, the others
     * kept). They go on every request started afterwards. The merge makes a new set, so a
     * request thread reading the old one is not disturbed.
     */
    public synchronized NetTask addCommonHeaders(HttpHeaders headers) {
        HttpHeaders merged = new HttpHeaders();
        merged.put(commonHeaders);
        merged.put(headers);
        commonHeaders = merged;
        return this;
    }

    /**
     * Null until the first addCommonHeaders.
     */
    public synchronized HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /**
     * Resolves a request url: absolute http(s) urls as given, anything else appended to the base
     * url.
     */
    public synchronized HttpUrl resolveUrl(String url) {
        HttpUrl absolute = url == null ? null : HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String base = baseUrl == null ? "" : baseUrl;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String path = url == null ? "" : url;
        HttpUrl resolved = HttpUrl.parse(path.startsWith("/") ? base + path : base + "/" + path);
        if (resolved == null) {
            throw new IllegalArgumentException("Cannot resolve url \"" + url + "\" against \"" + baseUrl + "\"");
        }
        return resolved;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LogInterceptor());
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Logs the request line, the response status and the time taken while debug is on. Bodies
     * are not read here, so a request body is written exactly once.
     */
    private class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!debug) {
                return chain.proceed(request);
            }
            String tag = debugTag;
            Log.d(tag, "--> " + request.method() + " " + request.url());
            long start = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                Log.d(tag, "<-- HTTP FAILED: " + e);
                throw e;
            }
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
            return response;
        }
    }
}
