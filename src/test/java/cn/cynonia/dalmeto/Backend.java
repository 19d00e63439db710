package cn.cynonia.dalmeto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * The shared fixture: the backend stand-in, started once on the port that the app's api host
 * setting (system property api.host, set by the build) names.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start(Path seed) {
        if (server == null) {
            int port = URI.create(System.getProperty("api.host")).getPort();
            server = StubServer.start(port, seed, Paths.get("target", "stub-uploads"));
        }
        return server;
    }

    public static StubServer start() {
        return start(null);
    }

    /** A JSON POST to the stand-in, as a user's earlier work in the app would have made it; the whole envelope. */
    public static JSONObject post(String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.host") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** The data of a POST that must succeed. */
    public static JSONObject data(String path, String json, String token) throws Exception {
        JSONObject body = post(path, json, token);
        if (body.getIntValue("code") != 0) {
            throw new AssertionError(body.toJSONString());
        }
        return body.getJSONObject("data");
    }

    /** The token of a login on the stand-in. */
    public static String token(String account, String password) throws Exception {
        return data("/api/auth/login", "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}", null)
                .getString("access_token");
    }
}
