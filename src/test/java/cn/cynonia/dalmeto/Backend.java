package cn.cynonia.dalmeto;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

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
}
