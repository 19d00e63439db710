/*
 * Stand-in for the app's backend server, which can't be had here: everything past the account.
 * Plain collections (clients, partners, process units, positions, sub-accounts, patterns, the 21
 * production documents, settlements, messages) are records of the Store, per enterprise, with the
 * small extras the app reads (document numbers, operator, unit and pattern names, totals).
 * Friends, pattern sharing, QR scan-to-inbound and settlement of open invoices work across the
 * stored records. Views that the app only reads (production tracking, stocks, settlement
 * candidates, print views, composite query, message counts) are worked out at each call from the
 * caller's documents, styles and messages that the app's calls stored.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.ACCOUNTS;
import static stubserver.StubServer.ENT;
import static stubserver.StubServer.SUB_ACCOUNTS;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dec;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.err;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.search;

final class Business {
    static final String PATTERNS = "/api/patterns";
    static final String UNITS = "/api/user/process_units";
    static final String CLIENTS = "/api/user/clients";
    static final String PARTNERS = "/api/user/partners";
    static final String POSITIONS = "/api/user/positions";
    static final String FRIENDS = "/api/user/friends";
    static final String SENDS = "/api/pattern_sends";
    static final String SUPPLIES = "/api/message/supplies";
    static final String REMINDS = "/api/message/reminds";
    static final String FRIEND_MESSAGES = "/api/message/friends";
    static final String CHUKUS = "/api/chukus";
    static final String RUKUS = "/api/rukus";

    /** The 21 production documents. */
    static final String[] DOCS = {"fazhipians", "shouzhipians", "zhipian_reworks", "zhipian_tuihuos",
            "fafengpans", "shoufengpans", "fengpan_tuihuos", "faranses", "shouranses", "fanrans", "ranse_tuihuos",
            "fahouzhengs", "shouhouzhengs", "houzheng_tuihuos", "gaimas", "tangyis", "cishans", "huimaos",
            "chukus", "rukus", "tuihuos"};
    private static final String[] POST_CANCEL = {"fazhipians", "shouzhipians", "fafengpans", "shoufengpans",
            "faranses", "shouranses", "fahouzhengs", "shouhouzhengs", "tangyis", "huimaos", "chukus", "rukus", "tuihuos"};
    private static final String[] GET_CANCEL = {"fengpan_tuihuos", "ranse_tuihuos", "houzheng_tuihuos"};
    /** Receive documents by the type of a wage-settlement invoice (1 knitting ... 5 dyeing). */
    static final String[] RECEIVES = {null, "/api/shouzhipians", "/api/shoufengpans",
            "/api/shouhouzhengs", "/api/tangyis", "/api/shouranses"};
    private static final String[] HISTORY_SEARCH = {"number", "process_unit_name", "object_name",
            "pattern_styleno", "start_date", "end_date"};

    private Business() {
    }

    static void register(StubServer s) {
        // D. master data
        for (String c : new String[]{CLIENTS, PARTNERS, POSITIONS}) {
            s.route("GET", c, false, r -> list(s, r, c));
            s.route("POST", c, false, r -> {
                JSONObject b = body(r);
                // A position a user makes is its own (type 1: renamed, changed, deleted); type 0 is a preset.
                if (c.equals(POSITIONS)) b.putIfAbsent("type", 1);
                return s.create(r, c, b);
            });
            s.route("GET", c + "/{id}", false, r -> s.visibleOne(c, r.id(), r));
            s.route("PUT", c + "/{id}", false, r -> update(s, r, c));
            s.route("DELETE", c + "/{id}", false, r -> remove(s, r, c));
        }
        s.route("GET", UNITS, false, r -> {
            // Each unit answers the styles now at it (zhiji_infos), from the stock books.
            Map<Integer, Stocks> books = Stocks.all(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : filter(r, s.visible(UNITS, r), "type", "self_p")) {
                JSONObject v = new JSONObject(new java.util.LinkedHashMap<>(u));
                v.put("zhiji_infos", Stocks.zhijiInfos(books, u.getIntValue("id")));
                rows.add(v);
            }
            return paged(r, newestFirst(rows));
        });
        s.route("POST", UNITS, false, r -> s.create(r, UNITS, body(r)));
        s.route("PUT", UNITS + "/{id}", false, r -> update(s, r, UNITS));
        s.route("DELETE", UNITS + "/{id}", false, r -> remove(s, r, UNITS));
        s.route("GET", SUB_ACCOUNTS, false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : newestFirst(s.visible(SUB_ACCOUNTS, r))) rows.add(subView(s, a));
            return paged(r, rows);
        });
        s.route("POST", SUB_ACCOUNTS, false, r -> subAccount(s, r, null));
        s.route("GET", SUB_ACCOUNTS + "/{id}", false, r -> subView(s, s.visibleOne(SUB_ACCOUNTS, r.id(), r)));
        s.route("PUT", SUB_ACCOUNTS + "/{id}", false, r -> subAccount(s, r, s.visibleOne(SUB_ACCOUNTS, r.id(), r)));
        s.route("DELETE", SUB_ACCOUNTS + "/{id}", false, r -> {
            JSONObject a = remove(s, r, SUB_ACCOUNTS);
            Accounts.dropSubSessions(s, a.getIntValue("id"));
            return a;
        });

        // B. settings, plans, payment
        s.route("GET", "/api/settings/permission", false, r -> new JSONArray(new ArrayList<Object>(s.visible(r.path, r))));
        s.route("GET", "/api/settings/print", false, r -> orEmpty(single(s, r, r.path)));
        s.route("PUT", "/api/settings/print", false, r -> {
            JSONObject x = single(s, r, r.path);
            if (x == null || !x.containsKey(ENT)) x = s.create(r, r.path, x == null ? new JSONObject(true) : copy(x));
            return merge(x, body(r));
        });
        s.route("GET", "/api/settings/payment_plan", false, r -> listView(s, r, r.path));
        s.route("POST", "/api/payment/plan", false, r -> order(s, r));
        s.route("GET", "/api/user/current_plan", false, r -> currentPlan(s, r));
        s.route("GET", "/api/user/printer-deposit", false, r -> orEmpty(single(s, r, r.path)));
        s.route("POST", "/api/user/printer-deposit", false, r -> order(s, r));
        // The crash report's device upload (its own address in the app): the cipher text is kept as sent.
        s.route("POST", "/api/uploadDevice", true, r -> s.create(r, r.path, StubServer.obj("body", r.raw)));

        // C. QR codes and scan-to-inbound
        s.route("POST", "/api/qrcode/content", false, r -> qrcode(s, r));
        s.route("POST", RUKUS + "/scan", false, r -> scanRuku(s, r));

        // E. friends and pattern sharing
        s.route("GET", FRIENDS, false, r -> list(s, r, FRIENDS));
        s.route("GET", FRIENDS + "/{id}", false, r -> s.visibleOne(FRIENDS, r.id(), r));
        s.route("DELETE", FRIENDS + "/{id}", false, r -> {
            JSONObject f = remove(s, r, FRIENDS);
            JSONObject back = friendOf(s, f.getIntValue("friend_id"), r.ent());
            if (back != null) s.store.remove(FRIENDS, back.getIntValue("id"));
            return f;
        });
        s.route("GET", "/api/user/friend_search", false, r -> friendSearch(s, r));
        s.route("GET", "/api/user/friend_accounts/{id}", false, r -> {
            JSONObject a = s.enterprise(r.id());
            if (a == null) throw err(404, "账号不存在");
            return friendRow(s, a, r);
        });
        s.route("POST", "/api/user/friend_accounts/{id}/request", false, r -> friendRequest(s, r));
        s.route("GET", "/api/user/friend_requests", false, r -> list(s, r, FRIEND_MESSAGES));
        s.route("POST", "/api/user/friend_requests/{id}/accept", false, r -> acceptFriend(s, r));
        s.route("POST", PATTERNS + "/{id}/send/{id}", false, r -> sendPattern(s, r));
        s.route("GET", SENDS, false, r -> list(s, r, SENDS));
        s.route("POST", SENDS + "/{id}/recall", false, r -> {
            JSONObject x = status(s, r, SENDS, 1);
            JSONObject m = s.store.find(SUPPLIES, x.getIntValue("message_id"));
            if (m != null && m.getIntValue("status") == 0) s.store.remove(SUPPLIES, m.getIntValue("id"));
            return x;
        });

        // F. patterns
        s.route("GET", PATTERNS, false, r -> paged(r, Stocks.withStock(s, r, patternRows(s, r))));
        s.route("POST", PATTERNS, false, r -> {
            JSONObject p = body(r);
            checkPattern(s, r, p, -1);
            if (!p.containsKey("is_top")) p.put("is_top", 0);
            return s.create(r, PATTERNS, p);
        });
        s.route("GET", PATTERNS + "/system_size_options", false, r -> listView(s, r, r.path));
        s.route("GET", PATTERNS + "/{id}", false, r -> {
            // The detail always carries stock_infos (the dispatch size rows read it), worked out by Stocks,
            // and the style's last prices (the forms start from them), worked out by Documents.
            // A pattern a supplier sent the caller (a supply message of the caller's) is readable too.
            boolean supplied = s.visible(SUPPLIES, r).stream().anyMatch(m -> m.getIntValue("pattern_id") == r.id());
            JSONObject src = supplied ? s.store.find(PATTERNS, r.id()) : null;
            return Documents.lastPrices(s, r, Stocks.detail(s, r, copy(src != null ? src : s.visibleOne(PATTERNS, r.id(), r))));
        });
        s.route("PUT", PATTERNS + "/{id}", false, r -> {
            JSONObject p = s.visibleOne(PATTERNS, r.id(), r);
            JSONObject b = body(r);
            JSONObject next = merge(copy(p), b);
            checkPattern(s, r, next, p.getIntValue("id"));
            return merge(p, next);
        });
        s.route("DELETE", PATTERNS + "/{id}", false, r -> remove(s, r, PATTERNS));
        s.route("GET", PATTERNS + "/{id}/ranse_wool_options", false, r -> {
            // The dye-wool types given to the caller's styles, the style's own first.
            Set<String> names = new java.util.LinkedHashSet<>();
            names.add(s.visibleOne(PATTERNS, r.id(), r).getString("ranse_wool_t"));
            for (JSONObject p : s.visible(PATTERNS, r)) names.add(p.getString("ranse_wool_t"));
            List<JSONObject> rows = new ArrayList<>();
            for (String n : names) if (!empty(n)) rows.add(obj("id", rows.size() + 1, "name", n));
            return paged(r, rows);
        });
        s.route("POST", PATTERNS + "/{id}/copy", false, r -> {
            JSONObject p = copy(s.visibleOne(PATTERNS, r.id(), r));
            String styleno = r.body.getString("styleno");
            if (!empty(styleno)) p.put("styleno", styleno);
            p.put("is_top", 0);
            checkPattern(s, r, p, -1);
            return s.create(r, PATTERNS, p);
        });
        s.route("POST", PATTERNS + "/{id}/top", false, r -> top(s, r, 1));
        s.route("POST", PATTERNS + "/{id}/untop", false, r -> top(s, r, 0));
        for (String action : new String[]{"jiecun", "chuliweihuo", "reproduce"}) {
            s.route("POST", PATTERNS + "/{id}/" + action, false, r -> {
                Tracking.tailGoods(s.visibleOne(PATTERNS, r.id(), r), action);
                JSONObject rec = body(r);
                rec.put("pattern_id", r.id());
                rec.put("operator_name", s.operatorName(r));
                return s.create(r, r.path, rec);
            });
        }

        // G. textile production views
        s.route("GET", "/api/dalmeto/patterns", false, r -> Tracking.patterns(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/produce_stats", false, r -> Stocks.produceStats(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/process_unit_stats", false, r -> Stocks.unitStats(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/stocks", false, r -> Stocks.stocks(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/sell_client_stats", false, r -> Tracking.sellClients(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/sells", false, r -> Tracking.sells(s, r));
        s.route("GET", "/api/dalmeto/patterns/{id}/operations", false, r -> Tracking.operations(s, r));
        s.route("POST", "/api/dalmeto/wanjie_zhiji", false, r -> Stocks.wanjie(s, r));

        // H. production documents
        for (String d : DOCS) {
            String c = "/api/" + d;
            s.route("GET", c, false, r -> paged(r, newestFirst(filter(r, s.visible(c, r), "type"))));
            s.route("POST", c, false, r -> document(s, r, c, body(r)));
            s.route("GET", c + "/{id}", false, r -> s.visibleOne(c, r.id(), r));
        }
        for (String d : POST_CANCEL) s.route("POST", "/api/" + d + "/{id}/cancel", false, r -> status(s, r, "/api/" + d, 1));
        for (String d : GET_CANCEL) s.route("GET", "/api/" + d + "/{id}/cancel", false, r -> status(s, r, "/api/" + d, 1));
        s.route("DELETE", "/api/cishans/{id}", false, r -> remove(s, r, "/api/cishans"));

        // I. settlements and print views
        String[][] invoicesAndReworks = {{"invoice_ids", "rows", "invoices"}, {"zhipianrework_ids", "zhipianreworks", "zhipianreworks"}};
        String[][] invoicesAndReturns = {{"invoice_ids", "rows", "invoices"}, {"tuihuo_ids", "tuihuos", "tuihuos"}};
        settlement(s, "salaries", "no_settlement_invoices", new String[]{"process_unit_id", "process_unit_type"}, invoicesAndReworks);
        settlement(s, "chukus", "no_settlement_chukus", new String[]{"object_id", "object_type"}, invoicesAndReturns);
        settlement(s, "rukus", "no_settlement_rukus", new String[]{"object_id", "object_type"}, invoicesAndReturns);
        s.route("GET", "/api/print/salary_settlements/{id}", false, r -> print(s, r, "/api/settlement/salaries", null));
        s.route("GET", "/api/print/ranse_settlements/{id}", false, r -> print(s, r, "/api/settlement/salaries", null));
        s.route("GET", "/api/print/chuku_settlements/{id}", false, r -> print(s, r, "/api/settlement/chukus", CHUKUS));
        s.route("GET", "/api/print/ruku_settlements/{id}", false, r -> print(s, r, "/api/settlement/rukus", RUKUS));
        String wools = "/api/settlement/wools";
        s.route("GET", "/api/settlement/pre_wool_info", false, r -> Settlements.wool(s, r, r.query, new ArrayList<>()));
        s.route("POST", wools, false, r -> {
            JSONObject w = body(r);
            JSONObject p = s.store.find(PATTERNS, w.getIntValue("pattern_id"));
            if (p != null) {
                w.put("pattern_styleno", p.getString("styleno"));
                w.put("pattern_desc", p.getString("description"));
                w.put("pattern_pic_main", pic(p));
            }
            JSONObject pu = s.store.find(UNITS, w.getIntValue("process_unit_id"));
            if (pu != null) {
                w.put("process_unit_name", pu.getString("name"));
                w.put("process_unit_type", pu.get("type"));
            }
            // The style's open yarn documents of the unit in the range are settled with it; the figures
            // worked out from them that the screen doesn't send (the delivered pieces) are kept.
            List<Integer> counted = new ArrayList<>();
            Settlements.wool(s, r, w, counted).forEach(w::putIfAbsent);
            w.put("document_ids", counted);
            w.put("number", s.store.number(wools));
            w.put("operator_name", s.operatorName(r));
            return s.create(r, wools, w);
        });
        s.route("GET", wools, false, r -> paged(r, newestFirst(search(r, s.visible(wools, r), HISTORY_SEARCH))));
        s.route("GET", wools + "/{id}", false, r -> s.visibleOne(wools, r.id(), r));
        s.route("GET", "/api/print/wool_settlements/{id}", false, r -> {
            // The wool lines of the slip: the sent weight shared out by the settlement's wool rates.
            JSONObject w = copy(s.visibleOne(wools, r.id(), r));
            JSONArray rates = w.getJSONArray("wool_rates"), infos = new JSONArray();
            for (int i = 0; rates != null && i < rates.size(); i++) {
                infos.add(obj("name", rates.getJSONObject(i).getString("name"), "weight", dec(w.get("send_weight"))
                        .multiply(dec(rates.getJSONObject(i).get("rate"))).divide(BigDecimal.valueOf(100)).toPlainString()));
            }
            w.put("wool_infos", infos);
            return w;
        });

        // J. composite query
        s.route("GET", "/api/composequery", false, r -> Views.composeQuery(s, r));

        // K. messages
        for (String c : new String[]{SUPPLIES, "/api/message/systems", REMINDS, FRIEND_MESSAGES}) {
            s.route("GET", c, false, r -> Views.messages(s, r, c));
            s.route("DELETE", c + "/{id}", false, r -> remove(s, r, c));
        }
        s.route("GET", SUPPLIES + "/{id}", false, r -> s.visibleOne(SUPPLIES, r.id(), r));
        s.route("POST", SUPPLIES + "/{id}/save", false, r -> saveSupply(s, r));
        s.route("POST", REMINDS + "/{id}/adjust_safe_stock", false, r -> {
            JSONObject m = status(s, r, REMINDS, 1);
            JSONObject p = s.store.find(PATTERNS, m.getIntValue("pattern_id"));
            if (p != null) p.put("safe_stock", r.body.getIntValue("safe_stock"));
            return m;
        });
        s.route("POST", REMINDS + "/{id}/adjust_credit_line", false, r -> {
            JSONObject m = status(s, r, REMINDS, 1);
            boolean partner = m.getIntValue("object_type") == 1;
            JSONObject o = s.store.find(partner ? PARTNERS : CLIENTS, m.getIntValue("object_id"));
            int v = r.body.getIntValue("credit_line");
            if (o != null) o.put("credit_line", partner ? (Object) String.valueOf(v) : (Object) v);
            return m;
        });
        s.route("POST", REMINDS + "/{id}/ignore", false, r -> status(s, r, REMINDS, 1));
        s.route("POST", FRIEND_MESSAGES + "/{id}/ignore", false, r -> status(s, r, FRIEND_MESSAGES, 1));
        s.route("POST", FRIEND_MESSAGES + "/{id}/accept", false, r -> acceptFriend(s, r));
        s.route("GET", "/api/message/summaries", false, r -> Views.summaries(s, r));
        s.route("GET", "/api/message/total", false, r -> Views.total(s, r));
    }

    // ---------------------------------------------------------------- generic records

    /** The request body without the fields the server owns. */
    private static JSONObject body(StubServer.Req r) {
        JSONObject b = copy(r.body);
        b.remove("id");
        b.remove(ENT);
        return b;
    }

    private static JSONObject list(StubServer s, StubServer.Req r, String coll) {
        return paged(r, newestFirst(s.visible(coll, r)));
    }

    /** Merges the non-null fields of from into into (PUT keeps what the body leaves out). */
    private static JSONObject merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (e.getValue() != null && !"id".equals(e.getKey()) && !ENT.equals(e.getKey())) into.put(e.getKey(), e.getValue());
        }
        into.put("updated_at", StubServer.now());
        return into;
    }

    private static JSONObject update(StubServer s, StubServer.Req r, String coll) {
        return merge(s.visibleOne(coll, r.id(), r), body(r));
    }

    private static JSONObject remove(StubServer s, StubServer.Req r, String coll) {
        JSONObject rec = s.visibleOne(coll, r.id(), r);
        s.store.remove(coll, r.id());
        return rec;
    }

    /** Sets status (cancel, recall, ignore); the record stays. */
    private static JSONObject status(StubServer s, StubServer.Req r, String coll, int status) {
        JSONObject rec = s.visibleOne(coll, r.id(), r);
        rec.put("status", status);
        rec.put("updated_at", StubServer.now());
        return rec;
    }

    /** A per-enterprise singleton: the caller's own latest record, else the first shared one. */
    private static JSONObject single(StubServer s, StubServer.Req r, String coll) {
        JSONObject own = null, shared = null;
        for (JSONObject rec : s.visible(coll, r)) {
            if (rec.containsKey(ENT)) own = rec;
            else if (shared == null) shared = rec;
        }
        return own != null ? own : shared;
    }

    private static JSONObject orEmpty(JSONObject o) {
        return o == null ? new JSONObject() : o;
    }

    // ---------------------------------------------------------------- catalogues

    /** A catalogue: the records seeded under the path, in seed order, searched by q, paged. */
    private static JSONObject listView(StubServer s, StubServer.Req r, String coll, String... searchFields) {
        return paged(r, search(r, s.visible(coll, r), searchFields));
    }

    private static List<JSONObject> toObjects(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ---------------------------------------------------------------- sub-accounts

    private static JSONObject subView(StubServer s, JSONObject a) {
        JSONObject v = copy(a);
        v.put("positions", Accounts.positions(s, a));
        JSONObject e = s.enterprise(a.getIntValue(ENT));
        v.put("enterprise_name", e == null ? "" : e.getString("enterprise_name"));
        return v;
    }

    /** Create (old null) or update a sub-account; its username must be free across all accounts. */
    private static JSONObject subAccount(StubServer s, StubServer.Req r, JSONObject old) {
        JSONObject b = body(r);
        String username = b.getString("username");
        if (old == null && (empty(username) || empty(b.getString("password")))) throw err(400, "账号和密码不能为空");
        if (!empty(username) && (old == null || !username.equals(old.getString("username")))
                && (Accounts.findMain(s, username) != null || Accounts.findSub(s, username) != null)) {
            throw err(100107, "该账号已存在");
        }
        if (empty(b.getString("password"))) b.remove("password");
        b.put("type", 2);
        if (old == null) return subView(s, s.create(r, SUB_ACCOUNTS, b));
        boolean relogin = (b.containsKey("password") && !b.getString("password").equals(old.getString("password")))
                || (b.containsKey("is_active") && b.getIntValue("is_active") == 0);
        merge(old, b);
        if (relogin) Accounts.dropSubSessions(s, old.getIntValue("id"));
        return subView(s, old);
    }

    // ---------------------------------------------------------------- payment

    /** An order for a plan or a printer deposit: recorded unpaid; the plan is not changed here. */
    private static JSONObject order(StubServer s, StubServer.Req r) {
        JSONObject o = body(r);
        String no = s.store.number(r.path);
        o.put("order_no", no);
        o.put("order_status", "0");
        o.put("status", 0);
        s.create(r, r.path, o);
        String amount = empty(o.getString("pay_amount")) ? o.getString("total_amount") : o.getString("pay_amount");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return StubServer.obj("order_no", no, "order_status", "0", "trade_type", "APP",
                "order_string", "out_trade_no=" + no + "&total_amount=" + amount + "&gateway_type=" + o.getString("gateway_type"),
                "appid", "", "partnerid", "", "mch_id", "", "prepayid", no, "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "",
                "package", "Sign=WXPay", "package_", "Sign=WXPay");
    }

    /** The caller's plan as seeded, with remain_days worked out from end_time. */
    private static JSONObject currentPlan(StubServer s, StubServer.Req r) {
        JSONObject p = single(s, r, r.path);
        if (p == null) return new JSONObject();
        p = copy(p);
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(p.getString("end_time")).getTime();
            long days = (end - System.currentTimeMillis() + 86399999L) / 86400000L;
            p.put("remain_days", Math.max(0, days));
        } catch (Exception ignored) {
            // no end_time: remain_days stays as stored
        }
        return p;
    }

    // ---------------------------------------------------------------- QR codes and scanning

    private static JSONObject qrcode(StubServer s, StubServer.Req r) {
        int type = r.body.getIntValue("qrtype");
        if (type == 1) {
            return obj("qrcontent", obj("action", "get_friend_account_detail",
                    "path", "/api/user/friend_accounts/" + r.ent(), "method", "GET", "version", 1, "data", new JSONObject()));
        }
        if (type == 2) {
            JSONObject extra = r.body.getJSONObject("extra_params");
            int id = extra == null ? 0 : extra.getIntValue("chuku_id");
            s.visibleOne(CHUKUS, id, r);
            return obj("qrcontent", obj("action", "scan_auto_ruku", "path", RUKUS + "/scan", "method", "POST",
                    "version", 1, "data", obj("chuku_id", id)));
        }
        throw err(400, "不支持的二维码类型");
    }

    /** Makes an inbound (ruku) for the scanning enterprise from another one's outbound (chuku). */
    private static String scanRuku(StubServer s, StubServer.Req r) {
        int id = r.body.getIntValue("chuku_id");
        JSONObject ck = s.store.find(CHUKUS, id);
        if (ck == null) throw new StubServer.ApiError(404, "出库单%s不存在", String.valueOf(id));
        String no = ck.getString("number");
        if (ck.getIntValue("status") == 1) throw new StubServer.ApiError(100301, "出库单%s已作废", no);
        if (ck.containsKey("ruku_id")) throw new StubServer.ApiError(100302, "出库单%s已入库", no);
        int sender = ck.getIntValue(ENT);
        JSONObject e = s.enterprise(sender);
        JSONObject friend = friendOf(s, r.ent(), sender);
        JSONObject ruku = copy(obj("object_id", friend == null ? sender : friend.getIntValue("id"), "object_type", 3,
                "object_name", e == null ? "" : name(e), "datet", StubServer.now(),
                "is_paynow", ck.get("is_paynow"), "total_price", ck.get("total_price"),
                "pattern_infos", ck.get("pattern_infos"), "chuku_id", id));
        // The pieces come in as the scanner's own style of the same styleno (where it has none, a
        // copy of the sender's, as saving a shared style makes it).
        for (JSONObject line : toObjects(ruku.getJSONArray("pattern_infos"))) {
            JSONObject own = ownPattern(s, r, line);
            if (own != null) line.put("pattern_id", own.get("id"));
        }
        JSONObject made = document(s, r, RUKUS, ruku);
        ck.put("ruku_id", made.getIntValue("id"));
        return made.getString("number");
    }

    /** The caller's pattern of a line's styleno, else a copy of the line's pattern for it (null: no pattern). */
    private static JSONObject ownPattern(StubServer s, StubServer.Req r, JSONObject line) {
        String styleno = line.getString("pattern_styleno");
        for (JSONObject p : s.visible(PATTERNS, r)) {
            if (!empty(styleno) && styleno.equals(p.getString("styleno"))) return p;
        }
        JSONObject src = s.store.find(PATTERNS, line.getIntValue("pattern_id"));
        return src == null ? null : copyPattern(s, r, src, styleno);
    }

    // ---------------------------------------------------------------- friends and sharing

    private static String name(JSONObject account) {
        if (!empty(account.getString("enterprise_name"))) return account.getString("enterprise_name");
        return empty(account.getString("name")) ? account.getString("username") : account.getString("name");
    }

    /** The friend row of enterprise ent that points at enterprise other, or null. */
    private static JSONObject friendOf(StubServer s, int ent, int other) {
        for (JSONObject f : s.store.list(FRIENDS)) {
            if (f.getIntValue(ENT) == ent && f.getIntValue("friend_id") == other) return f;
        }
        return null;
    }

    private static JSONObject friendRow(StubServer s, JSONObject a, StubServer.Req r) {
        return obj("id", a.get("id"), "name", name(a), "phone", a.getString("phone"), "address", a.getString("address"),
                "avatar", a.getString("avatar"), "is_friend", friendOf(s, r.ent(), a.getIntValue("id")) == null ? 0 : 1);
    }

    private static JSONObject friendSearch(StubServer s, StubServer.Req r) {
        JSONArray rows = new JSONArray();
        String q = r.q("q");
        if (!empty(q)) {
            for (JSONObject a : s.store.list(ACCOUNTS)) {
                if (a.getIntValue("id") == r.ent()) continue;
                for (String f : new String[]{"enterprise_name", "name", "phone", "username"}) {
                    if (a.getString(f) != null && a.getString(f).contains(q.trim())) {
                        rows.add(friendRow(s, a, r));
                        break;
                    }
                }
            }
        }
        return obj("rows", rows, "total", rows.size());
    }

    /** A friend request lands as a message in the other enterprise's /api/message/friends. */
    private static JSONObject friendRequest(StubServer s, StubServer.Req r) {
        JSONObject target = s.enterprise(r.id());
        if (target == null) throw err(404, "账号不存在");
        if (r.id() == r.ent()) throw err(100401, "不能添加自己为好友");
        if (friendOf(s, r.ent(), r.id()) != null) throw err(100402, "你们已经是好友了");
        JSONObject me = s.enterprise(r.ent());
        for (JSONObject m : s.store.list(FRIEND_MESSAGES)) {
            if (m.getIntValue(ENT) == r.id() && m.getIntValue("from_id") == r.ent() && m.getIntValue("status") == 0) {
                m.put("updated_at", StubServer.now());
                return m;
            }
        }
        return s.store.add(FRIEND_MESSAGES, obj("from_id", r.ent(), "name", name(me), "avatar", me.getString("avatar"),
                "phone", me.getString("phone"), "status", 0, ENT, r.id()));
    }

    /** Accepting a request makes the two enterprises friends of each other. */
    private static JSONObject acceptFriend(StubServer s, StubServer.Req r) {
        JSONObject m = status(s, r, FRIEND_MESSAGES, 1);
        int other = m.getIntValue("from_id");
        link(s, r.ent(), other);
        link(s, other, r.ent());
        return m;
    }

    private static void link(StubServer s, int ent, int other) {
        JSONObject a = s.enterprise(other);
        if (a == null || friendOf(s, ent, other) != null) return;
        s.store.add(FRIENDS, obj("friend_id", other, "name", name(a), "phone", a.getString("phone"),
                "address", a.getString("address"), "avatar", a.getString("avatar"), "is_friend", 1, ENT, ent));
    }

    /** POST /api/patterns/{pattern_id}/send/{friend_id}: a send row here, a supply message there. */
    private static JSONObject sendPattern(StubServer s, StubServer.Req r) {
        JSONObject p = s.visibleOne(PATTERNS, r.ids.get(0), r);
        JSONObject f = s.store.find(FRIENDS, r.ids.get(1));
        if (f == null || f.getIntValue(ENT) != r.ent()) f = friendOf(s, r.ent(), r.ids.get(1));
        if (f == null) throw err(404, "好友不存在");
        int target = f.getIntValue("friend_id");
        Object mode = r.body.get("send_mode");
        JSONObject m = s.store.add(SUPPLIES, obj("pattern_id", p.get("id"), "pattern_styleno", p.getString("styleno"),
                "pattern_desc", p.getString("description"), "pattern_pic_main", pic(p),
                "company_name", name(s.enterprise(r.ent())), "send_mode", mode, "status", 0, ENT, target));
        return s.create(r, SENDS, obj("pattern_id", p.get("id"), "pattern_styleno", p.getString("styleno"),
                "pattern_desc", p.getString("description"), "pattern_pic_main", pic(p),
                "description", p.getString("description"), "object_name", f.getString("name"), "object_id", target,
                "send_mode", mode, "status", 0, "message_id", m.get("id")));
    }

    /** Saving a supplied pattern copies it into the caller's library under the styleno given. */
    private static JSONObject saveSupply(StubServer s, StubServer.Req r) {
        JSONObject m = s.visibleOne(SUPPLIES, r.id(), r);
        JSONObject src = s.store.find(PATTERNS, m.getIntValue("pattern_id"));
        if (src == null) throw err(404, "款式已不存在");
        copyPattern(s, r, src, r.body.getString("styleno"));
        m.put("status", 1);
        m.put("updated_at", StubServer.now());
        return m;
    }

    /** Another enterprise's pattern copied into the caller's library (under styleno when one is given). */
    private static JSONObject copyPattern(StubServer s, StubServer.Req r, JSONObject src, String styleno) {
        JSONObject p = copy(src);
        p.remove("id");
        p.remove(ENT);
        p.remove("manufacturer");
        p.remove("manufacturer_id");
        p.put("is_top", 0);
        if (!empty(styleno)) p.put("styleno", styleno);
        checkPattern(s, r, p, -1);
        return s.create(r, PATTERNS, p);
    }

    // ---------------------------------------------------------------- patterns

    static String pic(JSONObject p) {
        if (!empty(p.getString("pic_main"))) return p.getString("pic_main");
        JSONArray pics = p.getJSONArray("pics");
        return pics == null || pics.isEmpty() ? "" : pics.getString(0);
    }

    /** Filters status, is_jianran and q (styleno, description); pinned first, then newest. */
    private static List<JSONObject> patternRows(StubServer s, StubServer.Req r) {
        List<JSONObject> rows = newestFirst(search(r, filter(r, s.visible(PATTERNS, r), "status", "is_jianran"),
                "styleno", "description"));
        rows.sort((a, b) -> b.getIntValue("is_top") - a.getIntValue("is_top"));
        return rows;
    }

    /**
     * A styleno is unique in an enterprise (14018); manufacturer follows manufacturer_id; colours and
     * colour groups get their ids (colorIds).
     */
    private static void checkPattern(StubServer s, StubServer.Req r, JSONObject p, int selfId) {
        String styleno = p.getString("styleno");
        for (JSONObject other : s.visible(PATTERNS, r)) {
            if (other.getIntValue("id") != selfId && styleno != null && styleno.equals(other.getString("styleno"))) {
                throw err(14018, "款号已存在");
            }
        }
        if (p.containsKey("manufacturer_id")) {
            JSONObject m = s.store.find(PARTNERS, p.getIntValue("manufacturer_id"));
            if (m == null) p.remove("manufacturer");
            else p.put("manufacturer", obj("id", m.get("id"), "name", m.getString("name"), "phone", m.getString("phone"),
                    "created_at", m.getString("created_at"), "updated_at", m.getString("updated_at")));
        }
        colorIds(s, p);
    }

    /**
     * The app sends a style's colours (only for a piece-dyed style) and its colour groups
     * (wool_colors) without ids: each gets a new one, past every id a style's colours hold. A
     * yarn-dyed style is knitted and sent in its colour groups, which are its colours.
     */
    private static void colorIds(StubServer s, JSONObject p) {
        String[] keys = {"colors", "wool_colors"};
        List<JSONObject> styles = new ArrayList<>(s.store.list(PATTERNS));
        styles.add(p);
        int next = 0;
        for (JSONObject style : styles) {
            for (String k : keys) for (JSONObject c : toObjects(style.getJSONArray(k))) next = Math.max(next, c.getIntValue("id"));
        }
        for (String k : keys) {
            for (JSONObject c : toObjects(p.getJSONArray(k))) if (c.getIntValue("id") <= 0) c.put("id", ++next);
        }
        List<JSONObject> groups = toObjects(p.getJSONArray("wool_colors"));
        if (p.getIntValue("is_jianran") == 1 || groups.isEmpty()) return;
        JSONArray colors = new JSONArray();
        for (JSONObject g : groups) colors.add(obj("id", g.get("id"), "name", g.getString("name")));
        p.put("colors", colors);
    }

    /** Pins or unpins and answers the refreshed first page of the list. */
    private static JSONObject top(StubServer s, StubServer.Req r, int top) {
        JSONObject p = s.visibleOne(PATTERNS, r.id(), r);
        p.put("is_top", top);
        p.put("updated_at", StubServer.now());
        List<JSONObject> rows = patternRows(s, r);
        return obj("rows", new JSONArray(new ArrayList<Object>(rows.subList(0, Math.min(15, rows.size())))),
                "total", rows.size());
    }

    // ---------------------------------------------------------------- documents

    private static void putIfEmpty(JSONObject o, String key, Object value) {
        if (value != null && empty(o.getString(key))) o.put(key, value);
    }

    /** Fills pattern_styleno, pattern_desc and pattern_pic_main from pattern_id. */
    private static void fillPattern(StubServer s, JSONObject o) {
        if (!o.containsKey("pattern_id")) return;
        JSONObject p = s.store.find(PATTERNS, o.getIntValue("pattern_id"));
        if (p == null) return;
        putIfEmpty(o, "pattern_styleno", p.getString("styleno"));
        putIfEmpty(o, "pattern_desc", p.getString("description"));
        putIfEmpty(o, "pattern_pic_main", pic(p));
    }

    /** total_amount when given, else the sum over color_infos (or their size_infos). */
    private static int amount(JSONObject o) {
        int given = dec(o.get("total_amount")).intValue();
        if (given > 0) return given;
        int sum = 0;
        JSONArray colors = o.getJSONArray("color_infos");
        if (colors == null) return 0;
        for (int i = 0; i < colors.size(); i++) {
            JSONObject c = colors.getJSONObject(i);
            int n = dec(c.get("amount")).intValue();
            JSONArray sizes = c.getJSONArray("size_infos");
            if (n <= 0 && sizes != null) {
                for (int j = 0; j < sizes.size(); j++) n += dec(sizes.getJSONObject(j).get("amount")).intValue();
            }
            sum += n;
        }
        return sum;
    }

    /** A new production document with number, status 0, operator, names and totals. */
    private static JSONObject document(StubServer s, StubServer.Req r, String coll, JSONObject rec) {
        rec.put("number", s.store.number(coll));
        rec.put("status", 0);
        if (empty(rec.getString("datet"))) rec.put("datet", StubServer.now());
        rec.put("operator_id", s.account(r.session).get("id"));
        rec.put("operator_name", s.operatorName(r));
        JSONObject pu = rec.containsKey("process_unit_id") ? s.store.find(UNITS, rec.getIntValue("process_unit_id")) : null;
        if (pu != null) {
            putIfEmpty(rec, "process_unit_name", pu.getString("name"));
            putIfEmpty(rec, "process_unit_type", pu.get("type"));
        }
        if (rec.containsKey("object_id") && empty(rec.getString("object_name"))) {
            int t = rec.getIntValue("object_type");
            JSONObject o = s.store.find(t == 1 ? PARTNERS : t == 2 ? CLIENTS : FRIENDS, rec.getIntValue("object_id"));
            if (o != null) rec.put("object_name", o.getString("name"));
        }
        JSONArray stylenos = new JSONArray();
        int total = 0;
        BigDecimal price = BigDecimal.ZERO;
        JSONArray infos = rec.getJSONArray("pattern_infos");
        List<JSONObject> items = infos == null ? java.util.Collections.singletonList(rec) : toObjects(infos);
        for (JSONObject pi : items) {
            fillPattern(s, pi);
            if (!empty(pi.getString("pattern_styleno"))) stylenos.add(pi.getString("pattern_styleno"));
            total += amount(pi);
            price = price.add(dec(pi.get("total_price")));
            // A style line's total weight is the sum of its wools' real weights (the send slip prints it);
            // a yarn return's wools carry the returned weight in weight (its slip prints the total).
            JSONArray wools = pi.getJSONArray("wool_infos");
            String field = coll.equals("/api/huimaos") ? "weight" : "real_weight";
            if (wools != null && empty(pi.getString("total_weight"))) {
                BigDecimal weight = BigDecimal.ZERO;
                for (int i = 0; i < wools.size(); i++) weight = weight.add(dec(wools.getJSONObject(i).get(field)));
                pi.put("total_weight", weight.toPlainString());
            }
        }
        if (infos != null && !infos.isEmpty()) {
            JSONObject first = infos.getJSONObject(0);
            putIfEmpty(rec, "pattern_styleno", first.getString("pattern_styleno"));
            putIfEmpty(rec, "pattern_desc", first.getString("pattern_desc"));
            putIfEmpty(rec, "pattern_pic_main", first.getString("pattern_pic_main"));
        }
        rec.put("pattern_stylenos", stylenos);
        if (dec(rec.get("total_amount")).intValue() <= 0) rec.put("total_amount", total);
        // total_price when given, else the sum of the style lines' prices (0 when they carry none).
        if (empty(rec.getString("total_price"))) rec.put("total_price", price.toPlainString());
        return s.create(r, coll, rec);
    }

    // ---------------------------------------------------------------- settlements

    /**
     * The routes of one settlement kind: its open invoices (worked out by Settlements), the POST
     * that settles the picked invoices (taking them out of the open view into the settlement),
     * history and detail. picks: {ids field of the body, list in the open view, list in the settlement}.
     */
    private static void settlement(StubServer s, String kind, String open, String[] keys, String[][] picks) {
        String coll = "/api/settlement/" + kind;
        String openColl = "/api/settlement/" + open;
        s.route("GET", openColl, false, r -> Settlements.open(s, r, kind, r.query));
        s.route("POST", coll, false, r -> {
            JSONObject rec = body(r);
            JSONObject who = new JSONObject();
            for (String k : keys) who.put(k, rec.get(k));
            JSONObject candidates = Settlements.open(s, r, kind, who);
            // The pieces settled: the picked documents' less the picked reworks' or returns'.
            int pieces = 0;
            for (String[] p : picks) {
                Set<Integer> ids = new HashSet<>();
                JSONArray want = rec.getJSONArray(p[0]);
                for (int i = 0; want != null && i < want.size(); i++) ids.add(want.getIntValue(i));
                JSONArray taken = new JSONArray();
                for (Object o : candidates.getJSONArray(p[1])) {
                    if (ids.remove(((JSONObject) o).getIntValue("id"))) {
                        taken.add(o);
                        pieces += (p == picks[0] ? 1 : -1) * ((JSONObject) o).getIntValue("total_amount");
                    }
                }
                rec.put(p[2], taken);
            }
            rec.put("total_amount", pieces);
            rec.put("number", s.store.number(coll));
            rec.put("operator_name", s.operatorName(r));
            return s.create(r, coll, rec);
        });
        s.route("GET", coll, false, r -> paged(r, newestFirst(search(r, s.visible(coll, r), HISTORY_SEARCH))));
        s.route("GET", coll + "/{id}", false, r -> s.visibleOne(coll, r.id(), r));
    }

    /**
     * A settlement's print view: the settlement with its invoices' pattern lines summed per
     * styleno (lines from the invoice, else from its document), its total the pieces it settled.
     */
    private static JSONObject print(StubServer s, StubServer.Req r, String coll, String docColl) {
        JSONObject st = copy(s.visibleOne(coll, r.id(), r));
        Map<String, JSONObject> lines = new LinkedHashMap<>();
        BigDecimal weight = BigDecimal.ZERO;
        JSONArray invoices = st.getJSONArray("invoices");
        for (int i = 0; invoices != null && i < invoices.size(); i++) {
            JSONObject inv = invoices.getJSONObject(i);
            JSONArray infos = inv.getJSONArray("pattern_infos");
            if (infos == null) {
                int type = inv.containsKey("type") ? inv.getIntValue("type") : 1;
                String c = docColl != null ? docColl : type > 0 && type < RECEIVES.length ? RECEIVES[type] : null;
                JSONObject doc = c == null ? null : s.store.find(c, inv.getIntValue("id"));
                infos = doc == null ? null : doc.getJSONArray("pattern_infos");
            }
            for (int j = 0; infos != null && j < infos.size(); j++) {
                JSONObject pi = infos.getJSONObject(j);
                fillPattern(s, pi);
                String key = pi.getString("pattern_styleno");
                JSONObject line = lines.get(key);
                if (line == null) {
                    JSONObject p = s.store.find(PATTERNS, pi.getIntValue("pattern_id"));
                    line = obj("pattern_styleno", key, "ranse_wool_t", p == null ? null : p.get("ranse_wool_t"),
                            "price", pi.get("price"), "total_amount", 0, "total_price", "0", "weight", "0");
                    lines.put(key, line);
                }
                int n = amount(pi);
                BigDecimal w = dec(pi.containsKey("total_weight") ? pi.get("total_weight") : pi.get("weight"));
                line.put("total_amount", line.getIntValue("total_amount") + n);
                line.put("total_price", dec(line.get("total_price")).add(dec(pi.get("total_price"))).toPlainString());
                line.put("weight", dec(line.get("weight")).add(w).toPlainString());
                weight = weight.add(w);
            }
        }
        st.put("pattern_infos", new JSONArray(new ArrayList<Object>(lines.values())));
        if (!st.containsKey("total_number")) st.put("total_number", st.getIntValue("total_amount"));
        if (!st.containsKey("total_weight")) st.put("total_weight", weight.toPlainString());
        return st;
    }
}
