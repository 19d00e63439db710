package cc.dradebex.foundation.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order: the query string of a GET or DELETE, the form fields of
 * a POST or PUT.
 */
public class HttpParams {
    private final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * A null value is left out, so it never reaches the query or form builder. An empty value is
     * kept.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }

    public Map<String, String> getUrlParamsMap() {
        return Collections.unmodifiableMap(urlParamsMap);
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
