package cc.dradebex.foundation.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the network client. Cookies are kept per host; persistent ones are also written
 * to SharedPreferences (one JSON array of Set-Cookie strings per host) and read back at start,
 * session cookies live as long as the process.
 */
public class CookieManger implements CookieJar {
    private static final String PREFS_NAME = "cookie_prefs";

    private final SharedPreferences prefs;
    /**
     * host -> (name|domain|path -> cookie)
     */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public CookieManger(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null || !(entry.getValue() instanceof String)) {
                continue;
            }
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            List<String> stored;
            try {
                stored = JSON.parseArray((String) entry.getValue(), String.class);
            } catch (Exception e) {
                continue;
            }
            if (stored == null) {
                continue;
            }
            for (String setCookie : stored) {
                Cookie cookie = Cookie.parse(url, setCookie);
                if (cookie != null && !isExpired(cookie)) {
                    hostCookies.put(key(cookie), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        for (Cookie cookie : responseCookies) {
            // An expired cookie in a response is how a server deletes it.
            if (isExpired(cookie)) {
                hostCookies.remove(key(cookie));
            } else {
                hostCookies.put(key(cookie), cookie);
            }
        }
        persist(host, hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            Iterator<Cookie> iterator = hostCookies.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (isExpired(cookie)) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        List<String> stored = new ArrayList<>();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.persistent()) {
                stored.add(cookie.toString());
            }
        }
        if (stored.isEmpty()) {
            prefs.edit().remove(host).apply();
        } else {
            prefs.edit().putString(host, JSON.toJSONString(stored)).apply();
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
