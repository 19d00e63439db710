/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on
 * 127.0.0.1 serving the endpoints the app calls (see shared/inventory/api.md): every answer is
 * HTTP 200 with {code, message, msg, data}; code 0 is success, errors carry their code in the body
 * (401 no token, 100200 unknown token, 100201 expired token). Records live in a Store, seeded from
 * a JSON file; uploads are kept in a folder and served back by URL.
 *
 * Start: StubServer.start(port, seedFile, uploadDir), or from the command line:
 *   java -cp <classes>:fastjson.jar stubserver.StubServer <port> <seed.json|-> <uploadDir>
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Main (enterprise) accounts; an enterprise's id is its main account's id. */
    static final String ACCOUNTS = "accounts";
    static final String SUB_ACCOUNTS = "/api/user/sub_accounts";
    /** Field stamping a record with the enterprise it belongs to; records without it are shared. */
    static final String ENT = "enterprise_id";

    final Store store = new Store();
    final Path uploadDir;
    /** Last SMS code per "phone|type". */
    final Map<String, String> codes = new HashMap<>();
    /** Logged-in sessions per token. */
    final Map<String, Session> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Path uploadDir) {
        this.uploadDir = uploadDir;
        Accounts.register(this);
        Business.register(this);
    }

    // ---------------------------------------------------------------- Java API for tests and main

    /** Starts the server on 127.0.0.1; port 0 takes any free port. seedFile may be null. */
    public static StubServer start(int port, Path seedFile, Path uploadDir) {
        try {
            StubServer s = new StubServer(uploadDir);
            Files.createDirectories(uploadDir);
            if (seedFile != null) s.store.load(seedFile);
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.http.createContext("/", s::handle);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for the app's api host setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to a phone for a type ("signup", "reset_password"), or null. */
    public synchronized String lastCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    /** Puts a record into a collection as it is (an id is given when it has none). */
    public synchronized JSONObject seed(String collection, JSONObject record) {
        return copy(store.add(collection, copy(record)));
    }

    /** Copies of the records a collection holds now, in the order they were added. */
    public synchronized List<JSONObject> records(String collection) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : store.list(collection)) out.add(copy(r));
        return out;
    }

    /** Marks every token handed out so far as expired: their next call answers 100201. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) s.expired = true;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 && !"-".equals(args[1]) ? Paths.get(args[1]) : null;
        Path uploads = Paths.get(args.length > 2 ? args[2] : "target/stub-uploads");
        StubServer s = start(port, seed, uploads);
        System.out.println("stub server listening on " + s.baseUrl() + " with " + s.routes.size()
                + " endpoints (uploads in " + uploads.toAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    // ---------------------------------------------------------------- request plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(Pattern.quote(template).replace("{id}", "\\E(\\d+)\\Q"));
            this.open = open;
            this.handler = handler;
        }
    }

    static final class Session {
        final String token;
        final String coll;
        final int id;
        final int ent;
        final long since = System.currentTimeMillis();
        boolean expired;

        Session(String token, String coll, int id, int ent) {
            this.token = token;
            this.coll = coll;
            this.id = id;
            this.ent = ent;
        }

        boolean sub() {
            return SUB_ACCOUNTS.equals(coll);
        }
    }

    static final class Part {
        String field;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Req {
        String method;
        String path;
        Headers headers;
        final Map<String, String> query = new LinkedHashMap<>();
        JSONObject body = new JSONObject(true);
        /** The body as sent (the device upload sends cipher text, not JSON). */
        String raw;
        final List<Part> files = new ArrayList<>();
        final List<Integer> ids = new ArrayList<>();
        Session session;

        int id() {
            return ids.get(0);
        }

        String q(String key) {
            return query.get(key);
        }

        int ent() {
            return session == null ? -1 : session.ent;
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    static ApiError err(int code, String message) {
        return new ApiError(code, message, null);
    }

    /** Registers one endpoint; "{id}" in the template stands for a numeric path id. */
    void route(String method, String template, boolean open, Handler h) {
        routes.add(new Route(method, template, open, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll(ex.getRequestBody());
            if ("GET".equals(method) && (path.startsWith("/files/") || path.startsWith("/oss/"))) {
                serveFile(ex, path);
                return;
            }
            if ("PUT".equals(method) && !path.startsWith("/api/")) {
                byte[] etag;
                synchronized (this) {
                    etag = Accounts.ossPut(this, path, raw);
                }
                ex.getResponseHeaders().set("ETag", "\"" + new String(etag, StandardCharsets.US_ASCII) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            Req r = new Req();
            r.method = method;
            r.path = path;
            r.headers = ex.getRequestHeaders();
            r.raw = new String(raw, StandardCharsets.UTF_8);
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            parseBody(r, ex.getRequestHeaders().getFirst("Content-Type"), raw);
            String out;
            synchronized (this) {
                out = dispatch(r);
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        envelope(404, "no such endpoint: " + method + " " + path, null).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String dispatch(Req r) {
        try {
            for (Route rt : routes) {
                if (!rt.method.equals(r.method)) continue;
                Matcher m = rt.pattern.matcher(r.path);
                if (!m.matches()) continue;
                for (int i = 1; i <= m.groupCount(); i++) r.ids.add(Integer.parseInt(m.group(i)));
                if (!rt.open) r.session = checkToken(r);
                Object data = Shapes.blanks(r.path, rt.handler.handle(r));
                return envelope(0, "ok", data == null ? new JSONObject() : data);
            }
            return null;
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), e.data);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "服务异常：" + e, null);
        }
    }

    /** Authorization header (an optional "Bearer " stripped), else a "token" header. */
    private Session checkToken(Req r) {
        String t = r.headers.getFirst("Authorization");
        if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
        if (t == null || t.trim().isEmpty()) t = r.headers.getFirst("token");
        if (t == null || t.trim().isEmpty()) throw err(401, "请先登录");
        Session s = sessions.get(t.trim());
        if (s == null || account(s) == null) throw err(100200, "登录信息无效，请重新登录");
        if (s.expired) throw err(100201, "登录已过期，请重新登录");
        return s;
    }

    static String envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("msg", message);
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path dir = uploadDir.resolve(path.startsWith("/oss/") ? "oss" : "files");
        Path f = safe(dir, path.substring(path.indexOf('/', 1) + 1));
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    /** dir/name, or null when name would leave dir. */
    static Path safe(Path dir, String name) {
        Path base = dir.toAbsolutePath().normalize();
        Path p = base.resolve(name).normalize();
        return name.isEmpty() || !p.startsWith(base) || p.equals(base) ? null : p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Tolerates empty pairs ("?&q=x") and values without "=". */
    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** JSON, form-urlencoded, multipart and empty bodies are all taken on every method. */
    private static void parseBody(Req r, String contentType, byte[] raw) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.contains("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) parseMultipart(raw, m.group(1), r);
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        if (text.startsWith("{")) {
            r.body = JSON.parseObject(text, Feature.OrderedField);
        } else if (!ct.contains("json")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseQuery(text, form);
            r.body.putAll(form);
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        Pattern type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = name.matcher(head), f = file.matcher(head), t = type.matcher(head);
            String field = n.find() ? n.group(1) : "";
            if (f.find()) {
                Part p = new Part();
                p.field = field;
                p.filename = f.group(1);
                p.contentType = t.find() ? t.group(1).trim() : "application/octet-stream";
                p.data = content;
                r.files.add(p);
            } else {
                r.body.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers for the endpoints

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect), Feature.OrderedField);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static BigDecimal dec(Object v) {
        try {
            return v == null || String.valueOf(v).trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int intOf(String s, int def) {
        try {
            return s == null || s.trim().isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The record of a session's account (a main account or a sub-account), or null. */
    JSONObject account(Session s) {
        return store.find(s.coll, s.id);
    }

    /** The main account (enterprise) with this id, or null. */
    JSONObject enterprise(int ent) {
        return store.find(ACCOUNTS, ent);
    }

    /** Display name of the caller, used as operator_name. */
    String operatorName(Req r) {
        JSONObject a = account(r.session);
        return empty(a.getString("name")) ? a.getString("username") : a.getString("name");
    }

    boolean visible(JSONObject rec, int ent) {
        return !rec.containsKey(ENT) || rec.getIntValue(ENT) == ent;
    }

    /** The caller's records of a collection (its own and shared ones), in insertion order. */
    List<JSONObject> visible(String coll, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : store.list(coll)) {
            if (visible(rec, r.ent())) out.add(rec);
        }
        return out;
    }

    JSONObject visibleOne(String coll, int id, Req r) {
        JSONObject rec = store.find(coll, id);
        if (rec == null || !visible(rec, r.ent())) throw err(404, "记录不存在");
        return rec;
    }

    /** Stores a new record for the caller's enterprise. */
    JSONObject create(Req r, String coll, JSONObject rec) {
        rec.remove("id");
        if (r.session != null) rec.put(ENT, r.ent());
        rec.put("created_at", now());
        rec.put("updated_at", now());
        return store.add(coll, rec);
    }

    /** {rows, total}; page/page_size from the query (no page or page -1: everything). */
    static JSONObject paged(Req r, List<JSONObject> rows) {
        int page = intOf(r.q("page"), -1);
        int size = intOf(r.q("page_size"), 15);
        List<JSONObject> slice = rows;
        if (page > 0 && size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size);
            slice = rows.subList(from, Math.min(rows.size(), from + size));
        }
        return obj("rows", new JSONArray(new ArrayList<Object>(slice)), "total", rows.size());
    }

    /** Keeps records whose field equals the query value, for each of the given query fields sent. */
    static List<JSONObject> filter(Req r, List<JSONObject> rows, String... fields) {
        List<JSONObject> out = new ArrayList<>();
        next:
        for (JSONObject rec : rows) {
            for (String f : fields) {
                String v = r.q(f);
                if (v != null && !v.equals(rec.getString(f))) continue next;
            }
            out.add(rec);
        }
        return out;
    }

    /** Keeps records where one of the fields contains the "q" query value (when one is sent). */
    static List<JSONObject> search(Req r, List<JSONObject> rows, String... fields) {
        String q = r.q("q");
        if (empty(q)) return rows;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : rows) {
            for (String f : fields) {
                String v = rec.getString(f);
                if (v != null && v.contains(q.trim())) {
                    out.add(rec);
                    break;
                }
            }
        }
        return out;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }
}
