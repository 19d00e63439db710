/*
 * Stand-in for the app's backend server, which can't be had here: accounts and files. SMS codes
 * (kept per phone and type, no SMS is sent), signup, login of main and sub-accounts with a token
 * per login, logout, password reset and change, the legacy /api/rest/1.0 account calls, the user
 * profile, multipart uploads kept in the upload folder, the STS upload config and the OSS-style
 * PUT uploads it points at.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.ACCOUNTS;
import static stubserver.StubServer.SUB_ACCOUNTS;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.err;
import static stubserver.StubServer.obj;

final class Accounts {
    /** Bucket name of the OSS-style uploads; PUT /oss/<key> stores, GET /oss/<key> serves. */
    static final String BUCKET = "oss";
    private static final long TOKEN_LIFE = 30L * 24 * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer s) {
        s.route("POST", "/api/auth/login", true, r -> login(s, r));
        s.route("POST", "/api/auth/phonecaptcha", true, r -> captcha(s, r));
        s.route("POST", "/api/auth/signup", true, r -> signup(s, r));
        s.route("POST", "/api/auth/reset_password", true, r -> resetPassword(s, r));
        s.route("POST", "/api/auth/change_password", false, r -> changePassword(s, r));
        s.route("POST", "/api/auth/logout", false, r -> {
            s.sessions.remove(r.session.token);
            return new JSONObject();
        });
        s.route("POST", "/api/rest/1.0/sms/validate", true, r -> {
            checkCode(s, r.body.getString("mobile"), r.body.getString("action"), r.body.getString("code"));
            return obj("mobile", r.body.getString("mobile"), "action", r.body.getString("action"));
        });
        s.route("POST", "/api/rest/1.0/user/password/modify", false, r -> changePassword(s, r));
        s.route("POST", "/api/rest/1.0/user/info", false, r -> userInfo(s, r));
        s.route("POST", "/api/rest/1.0/user/info/modify", false, r -> modifyInfo(s, r));
        s.route("POST", "/api/rest/1.0/document/file/upload", false, r -> {
            JSONArray out = new JSONArray();
            for (StubServer.Part p : files(r)) {
                JSONObject f = save(s, r, p);
                out.add(obj("access_path", f.getString("url"), "file_type", p.contentType,
                        "name", f.getString("name"), "original_filename", p.filename,
                        "original_path", p.filename, "save_path", f.getString("path"),
                        "size", p.data.length));
            }
            return out;
        });
        s.route("GET", "/api/user/profile", false, r -> profile(s, r));
        s.route("POST", "/api/user/profile", false, r -> modifyProfile(s, r));
        s.route("POST", "/api/services/upload_images", false, r -> {
            JSONArray urls = new JSONArray();
            for (StubServer.Part p : files(r)) urls.add(save(s, r, p).getString("url"));
            return obj("urls", urls);
        });
        s.route("POST", "/api/services/sts_upload_config", false, r -> obj(
                "oss_bucket", BUCKET,
                "oss_region", "local",
                "access_key_id", "STS." + random(16),
                "access_key_secret", random(30),
                // A host name, not an IP: the OSS client sends an IP endpoint's Host header only when configured.
                "oss_endpoint", s.baseUrl().replace("127.0.0.1", "localhost"),
                "security_token", random(40),
                "oss_domain", s.baseUrl() + "/" + BUCKET,
                "expiration", System.currentTimeMillis() / 1000 + 3600));
    }

    // ---------------------------------------------------------------- SMS codes, signup, reset

    private static JSONObject captcha(StubServer s, StubServer.Req r) {
        String phone = r.body.getString("phone");
        String type = r.body.getString("type");
        if (empty(phone) || empty(type)) throw err(400, "手机号不能为空");
        boolean known = findMain(s, phone) != null || findSub(s, phone) != null;
        if ("signup".equals(type) && known) throw err(100103, "该手机号已注册");
        if ("reset_password".equals(type) && findMain(s, phone) == null) throw err(100104, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.codes.put(phone + "|" + type, code);
        return obj("phone", phone);
    }

    private static void checkCode(StubServer s, String phone, String type, String code) {
        String kept = s.codes.get(phone + "|" + type);
        if (empty(code) || kept == null || !kept.equals(code.trim())) throw err(100102, "验证码错误");
    }

    /** The first of the given body fields that holds a value. */
    private static String first(JSONObject body, String... keys) {
        for (String k : keys) {
            if (!empty(body.getString(k))) return body.getString(k).trim();
        }
        return null;
    }

    private static JSONObject signup(StubServer s, StubServer.Req r) {
        String phone = first(r.body, "account", "phone", "username", "mobile");
        String password = first(r.body, "password");
        if (empty(phone) || empty(password)) throw err(400, "手机号和密码不能为空");
        checkCode(s, phone, "signup", first(r.body, "code", "captcha", "verify_code", "sms_code"));
        if (findMain(s, phone) != null || findSub(s, phone) != null) throw err(100103, "该手机号已注册");
        s.codes.remove(phone + "|signup");
        JSONObject a = s.store.add(ACCOUNTS, obj("username", phone, "phone", phone, "password", password,
                "name", "", "avatar", "", "enterprise_name", "", "address", "", "contact_man", "",
                "contact_phone", phone, "level", 0, "type", 1));
        a.put(StubServer.ENT, a.getIntValue("id"));
        JSONObject out = StubServer.copy(a);
        out.remove("password");
        out.put("access_token", "");
        return out;
    }

    private static JSONObject resetPassword(StubServer s, StubServer.Req r) {
        String phone = first(r.body, "account", "phone", "username", "mobile");
        String password = first(r.body, "password", "new_password");
        if (empty(phone) || empty(password)) throw err(400, "手机号和密码不能为空");
        checkCode(s, phone, "reset_password", first(r.body, "code", "captcha", "verify_code", "sms_code"));
        JSONObject a = findMain(s, phone);
        if (a == null) throw err(100104, "该手机号未注册");
        s.codes.remove(phone + "|reset_password");
        a.put("password", password);
        a.put("updated_at", StubServer.now());
        dropSessions(s, ACCOUNTS, a.getIntValue("id"));
        return obj("id", a.get("id"), "username", a.getString("username"), "phone", a.getString("phone"));
    }

    /** change_password (JSON) and /api/rest/1.0/user/password/modify (form) share the fields. */
    private static JSONObject changePassword(StubServer s, StubServer.Req r) {
        JSONObject a = s.account(r.session);
        String old = r.body.getString("old_password");
        String neu = r.body.getString("new_password");
        if (empty(neu)) throw err(400, "新密码不能为空");
        if (old == null || !old.equals(a.getString("password"))) throw err(100106, "原密码错误");
        a.put("password", neu);
        a.put("updated_at", StubServer.now());
        dropSessions(s, r.session.coll, r.session.id);
        JSONObject ent = s.enterprise(r.ent());
        return obj("id", a.get("id"), "access_token", "", "token_expired_time", "",
                "username", a.getString("username"),
                "enterprise_name", ent == null ? "" : ent.getString("enterprise_name"),
                "address", ent == null ? "" : ent.getString("address"));
    }

    private static void dropSessions(StubServer s, String coll, int id) {
        for (Iterator<Map.Entry<String, StubServer.Session>> it = s.sessions.entrySet().iterator(); it.hasNext(); ) {
            StubServer.Session x = it.next().getValue();
            if (x.coll.equals(coll) && x.id == id) it.remove();
        }
    }

    /** Drops the sessions of a deleted or changed sub-account. */
    static void dropSubSessions(StubServer s, int id) {
        dropSessions(s, SUB_ACCOUNTS, id);
    }

    // ---------------------------------------------------------------- login and profile

    static JSONObject findMain(StubServer s, String login) {
        for (JSONObject a : s.store.list(ACCOUNTS)) {
            if (login.equals(a.getString("username")) || login.equals(a.getString("phone"))) return a;
        }
        return null;
    }

    static JSONObject findSub(StubServer s, String login) {
        for (JSONObject a : s.store.list(SUB_ACCOUNTS)) {
            if (login.equals(a.getString("username"))) return a;
        }
        return null;
    }

    /** Main and sub-accounts share this endpoint; account and password arrive URL-encoded. */
    private static JSONObject login(StubServer s, StubServer.Req r) {
        String account = StubServer.decode(r.body.getString("account"));
        String password = StubServer.decode(r.body.getString("password"));
        if (empty(account) || empty(password)) throw err(400, "账号和密码不能为空");
        account = account.trim();
        JSONObject a = findMain(s, account);
        boolean sub = a == null;
        if (sub) a = findSub(s, account);
        if (a == null || !password.equals(a.getString("password"))) throw err(100101, "账号或密码错误");
        if (sub && a.containsKey("is_active") && a.getIntValue("is_active") == 0) {
            throw err(100105, "该账号已停用");
        }
        int ent = sub ? a.getIntValue(StubServer.ENT) : a.getIntValue("id");
        String token = UUID.randomUUID().toString().replace("-", "");
        StubServer.Session session = new StubServer.Session(token, sub ? SUB_ACCOUNTS : ACCOUNTS, a.getIntValue("id"), ent);
        s.sessions.put(token, session);
        if (r.body.containsKey("client_id")) a.put("client_id", r.body.getString("client_id"));
        JSONObject e = s.enterprise(ent);
        return obj("access_token", token,
                "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                "token_expired_time", StubServer.format(session.since + TOKEN_LIFE),
                "id", a.get("id"),
                "username", a.getString("username"),
                "name", a.getString("name"),
                "phone", a.getString("phone"),
                "avatar", a.getString("avatar"),
                "enterprise_name", e == null ? "" : e.getString("enterprise_name"),
                "type", sub ? 2 : 1,
                "permissions", permissions(s, a, sub),
                "created_at", a.getString("created_at"),
                "updated_at", a.getString("updated_at"));
    }

    /** A sub-account's positions, resolved from its position_ids. */
    static JSONArray positions(StubServer s, JSONObject sub) {
        JSONArray out = new JSONArray();
        JSONArray ids = sub.getJSONArray("position_ids");
        if (ids == null) return out;
        for (int i = 0; i < ids.size(); i++) {
            JSONObject p = s.store.find("/api/user/positions", ids.getIntValue(i));
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Main account: its stored permissions; sub-account: the union over its positions. */
    private static JSONArray permissions(StubServer s, JSONObject a, boolean sub) {
        if (!sub) return a.getJSONArray("permissions") == null ? new JSONArray() : a.getJSONArray("permissions");
        Set<Object> all = new LinkedHashSet<>();
        for (Object p : positions(s, a)) {
            JSONArray perms = ((JSONObject) p).getJSONArray("permissions");
            if (perms != null) all.addAll(perms);
        }
        return new JSONArray(new java.util.ArrayList<>(all));
    }

    private static JSONObject profile(StubServer s, StubServer.Req r) {
        JSONObject a = s.account(r.session);
        boolean sub = r.session.sub();
        JSONObject e = s.enterprise(r.ent());
        if (e == null) e = new JSONObject();
        return obj("id", a.get("id"),
                "username", a.getString("username"),
                "name", a.getString("name"),
                "avatar", a.getString("avatar"),
                "address", e.getString("address"),
                "contact_man", e.getString("contact_man"),
                "contact_phone", e.getString("contact_phone"),
                "enterprise_name", e.getString("enterprise_name"),
                "level", e.getIntValue("level"),
                "type", sub ? 2 : 1,
                "access_token", r.session.token,
                "token_expired_time", StubServer.format(r.session.since + TOKEN_LIFE),
                "positions", sub ? positions(s, a) : new JSONArray(),
                "permissions", permissions(s, a, sub));
    }

    /** Merges the fields sent; a sub-account's own are name and avatar, the rest the enterprise's. */
    private static JSONObject modifyProfile(StubServer s, StubServer.Req r) {
        JSONObject a = s.account(r.session);
        JSONObject e = s.enterprise(r.ent());
        for (String k : new String[]{"name", "avatar", "address", "contact_man", "contact_phone", "enterprise_name"}) {
            if (!r.body.containsKey(k) || r.body.get(k) == null) continue;
            boolean own = k.equals("name") || k.equals("avatar") || !r.session.sub();
            JSONObject target = own ? a : e;
            if (target != null) {
                target.put(k, r.body.getString(k));
                target.put("updated_at", StubServer.now());
            }
        }
        return profile(s, r);
    }

    private static JSONObject userInfo(StubServer s, StubServer.Req r) {
        JSONObject a = s.account(r.session);
        long created;
        try {
            created = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .parse(a.getString("created_at")).getTime();
        } catch (Exception ex) {
            created = 0;
        }
        JSONObject e = s.enterprise(r.ent());
        return obj("id", a.get("id"),
                "user_name", a.getString("username"),
                "mobile", a.getString("phone"),
                "email_address", a.getString("email_address"),
                "nick_name", a.getString("name"),
                "avatar", a.getString("avatar"),
                "token", r.session.token,
                "country_code", 86,
                "creation_time", created,
                "level", e == null ? 0 : e.getIntValue("level"));
    }

    /** Form fields user_name, nick_name, email_address, avatar, each only when sent. */
    private static JSONObject modifyInfo(StubServer s, StubServer.Req r) {
        JSONObject a = s.account(r.session);
        String userName = r.body.getString("user_name");
        if (!empty(userName) && !userName.equals(a.getString("username"))) {
            if (findMain(s, userName) != null || findSub(s, userName) != null) throw err(100107, "用户名已被使用");
            a.put("username", userName);
        }
        if (!empty(r.body.getString("nick_name"))) a.put("name", r.body.getString("nick_name"));
        if (!empty(r.body.getString("email_address"))) a.put("email_address", r.body.getString("email_address"));
        if (!empty(r.body.getString("avatar"))) a.put("avatar", r.body.getString("avatar"));
        a.put("updated_at", StubServer.now());
        return userInfo(s, r);
    }

    // ---------------------------------------------------------------- files

    private static java.util.List<StubServer.Part> files(StubServer.Req r) {
        if (r.files.isEmpty()) throw err(400, "没有上传文件");
        return r.files;
    }

    /** Keeps an uploaded file under uploadDir/files and records it in the "uploads" collection. */
    private static JSONObject save(StubServer s, StubServer.Req r, StubServer.Part p) throws IOException {
        String base = p.filename == null ? "" : p.filename.replaceAll(".*[/\\\\]", "");
        base = base.replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty()) base = "file";
        JSONObject rec = s.store.add("uploads", obj("field", p.field, "original_filename", p.filename,
                "content_type", p.contentType, "size", p.data.length, StubServer.ENT, r.ent()));
        String name = rec.getIntValue("id") + "-" + base;
        Path f = s.uploadDir.resolve("files").resolve(name);
        Files.createDirectories(f.getParent());
        Files.write(f, p.data);
        rec.put("name", name);
        rec.put("path", f.toAbsolutePath().toString());
        rec.put("url", s.baseUrl() + "/files/" + name);
        return rec;
    }

    /**
     * An OSS-style PUT: the path is /<bucket>/<key> (endpoint given as an IP) or /<key>. The file is
     * kept under uploadDir/oss/<key>, recorded in the "oss" collection and served at
     * oss_domain/<key>. Returns the hex MD5 for the ETag.
     */
    static byte[] ossPut(StubServer s, String path, byte[] data) throws IOException {
        String key = path.substring(1);
        if (key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        Path f = StubServer.safe(s.uploadDir.resolve(BUCKET), key);
        if (f == null) throw new IOException("bad object key: " + key);
        Files.createDirectories(f.getParent());
        Files.write(f, data);
        s.store.add(BUCKET, obj("bucket", BUCKET, "key", key, "size", data.length,
                "url", s.baseUrl() + "/" + BUCKET + "/" + key, "path", f.toAbsolutePath().toString()));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            return String.format("%032X", new BigInteger(1, md5)).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }
}
