package cc.dradebex.foundation.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request headers in insertion order. A later put of the same key replaces the earlier value.
 */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /**
     * A null key or value is left out, since OkHttp refuses null headers.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /**
     * Copies every header of the given set into this one, replacing same-named keys.
     */
    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public Map<String, String> getHeadersMap() {
        return Collections.unmodifiableMap(headersMap);
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
