/*
 * Stand-in for the app's backend server: production tracking and tail goods, worked out from the
 * caller's styles and documents.
 * - GET /api/dalmeto/patterns: the enterprise's styles (q searches styleno and description), each
 *   with produce_count, sell_count (shipments less customer returns) and stock_count from its stock
 *   book (Stocks); self_p as the style has it (1: made in-house, the produce page; else the
 *   partner's page); changed_at: the time of the last document that carries it.
 * - GET .../{id}/operations: one row per document that carries the style, cancelled ones too
 *   (is_cancel 1), newest first; operate_type as DataUtil.getRouterProtocolByType maps it,
 *   relate_id the document's id, operate_num the style's pieces on it.
 * - GET .../{id}/sell_client_stats and .../{id}/sells: shipments (chukus) less customer returns
 *   (tuihuos of type 1) per client, and per colour and size; range_type is the number of days back
 *   that the sales screen sends (3, 15, 30, 365; empty: all). sells takes object_id (0: every
 *   client); object_type carries the same id value (the app's call sends it so) and is not read.
 * - Tail goods: jiecun gives the style status 2, the status the tail-goods list asks for;
 *   reproduce puts it back in production (status 1, "生产中"); the disposal record of chuliweihuo
 *   is what the stock model takes out of the stock.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.paged;
import static stubserver.StubServer.search;

final class Tracking {
    private Tracking() {
    }

    /** GET /api/dalmeto/patterns: pinned first, then newest. */
    static JSONObject patterns(StubServer s, StubServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        Map<Integer, Stocks> books = Stocks.all(s, r);
        for (JSONObject p : newestFirst(search(r, s.visible(Business.PATTERNS, r), "styleno", "description"))) {
            int id = p.getIntValue("id");
            List<JSONObject> ops = operations(s, r, id);
            Stocks b = books.containsKey(id) ? books.get(id) : new Stocks(p);
            rows.add(obj("id", id, "styleno", p.getString("styleno"), "pic_main", Business.pic(p),
                    "description", p.getString("description"), "self_p", p.getIntValue("self_p"),
                    "manufacturer", p.get("manufacturer"), "produce_count", b.produced(), "sell_count", b.sold(),
                    "stock_count", b.stock(), "unread_num", 0, "is_top", p.getIntValue("is_top"),
                    "created_at", p.getString("created_at"), "updated_at", p.getString("updated_at"),
                    "changed_at", ops.isEmpty() ? p.getString("updated_at") : ops.get(0).getString("updated_at")));
        }
        rows.sort((a, b) -> b.getIntValue("is_top") - a.getIntValue("is_top"));
        return paged(r, rows);
    }

    /** GET /api/dalmeto/patterns/{id}/operations. */
    static JSONObject operations(StubServer s, StubServer.Req r) {
        s.visibleOne(Business.PATTERNS, r.id(), r);
        return paged(r, operations(s, r, r.id()));
    }

    private static List<JSONObject> operations(StubServer s, StubServer.Req r, int pattern) {
        List<JSONObject> rows = new ArrayList<>();
        for (String[] k : Documents.KINDS) {
            for (JSONObject d : s.visible("/api/" + k[0], r)) {
                int n = carried(d, pattern);
                if (n < 0 || k[4] != null && !k[4].equals(d.getString("type"))) continue;
                int t = Integer.parseInt(k[1]);
                String object = empty(d.getString("object_name")) ? d.getString("process_unit_name") : d.getString("object_name");
                rows.add(obj("id", d.getIntValue("id"), "operation", d.getString("number"), "operate_type", t,
                        "operate_num", n, "object_name", object == null ? "" : object, "relate_id", d.getIntValue("id"),
                        "is_cancel", d.getIntValue("status") == 1 ? 1 : 0,
                        "created_at", d.getString("created_at"), "updated_at", d.getString("updated_at")));
            }
        }
        rows.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return rows;
    }

    /** The pieces of the style on a document, or -1 when it does not carry the style. */
    private static int carried(JSONObject doc, int pattern) {
        int n = -1;
        for (JSONObject line : Documents.styles(doc)) {
            if (line.getIntValue("pattern_id") != pattern) continue;
            int pieces = 0;
            for (JSONObject piece : Documents.pieces(line)) pieces += piece.getIntValue("amount");
            n = Math.max(n, 0) + (pieces > 0 ? pieces : dec(line.get("total_amount")).intValue());
        }
        return n;
    }

    /**
     * The style's piece lines ({color_id, color_name, size_id, size_name, amount}) on the caller's
     * live shipments (amount as is) and customer returns (amount negated) of the last days (0: all),
     * each with the document's object_type, object_id and object_name.
     */
    private static List<JSONObject> sold(StubServer s, StubServer.Req r, int pattern, int days) {
        List<JSONObject> out = new ArrayList<>();
        for (String coll : new String[]{Business.CHUKUS, "/api/tuihuos"}) {
            int sign = coll.equals(Business.CHUKUS) ? 1 : -1;
            for (JSONObject d : Documents.live(s, r, coll)) {
                if (sign < 0 && d.getIntValue("type") != 1 || !within(d, days)) continue;
                for (JSONObject line : Documents.styles(d)) {
                    if (line.getIntValue("pattern_id") != pattern) continue;
                    for (JSONObject piece : Documents.pieces(line)) {
                        piece.put("amount", sign * piece.getIntValue("amount"));
                        piece.put("object_type", d.getIntValue("object_type"));
                        piece.put("object_id", d.getIntValue("object_id"));
                        piece.put("object_name", d.getString("object_name"));
                        out.add(piece);
                    }
                }
            }
        }
        return out;
    }

    /** Whether the document's date (datet, "yyyy-MM-dd ...") lies within the last days (0: always). */
    private static boolean within(JSONObject doc, int days) {
        if (days <= 0) return true;
        String datet = doc.getString("datet");
        try {
            return !LocalDate.parse(datet.substring(0, 10)).isBefore(LocalDate.now().minusDays(days));
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** GET .../{id}/sell_client_stats: the net pieces per client, the client's phone from its record. */
    static JSONObject sellClients(StubServer s, StubServer.Req r) {
        s.visibleOne(Business.PATTERNS, r.id(), r);
        Map<String, JSONObject> clients = new LinkedHashMap<>();
        for (JSONObject piece : sold(s, r, r.id(), intOf(r.q("range_type"), 0))) {
            int type = piece.getIntValue("object_type"), id = piece.getIntValue("object_id");
            JSONObject c = clients.get(type + "/" + id);
            if (c == null) {
                JSONObject o = s.store.find(type == 1 ? Business.PARTNERS : type == 2 ? Business.CLIENTS : Business.FRIENDS, id);
                c = obj("object_id", id, "object_type", type, "object_name", piece.getString("object_name"),
                        "object_phone", o == null || o.getString("phone") == null ? "" : o.getString("phone"), "amount", 0);
                clients.put(type + "/" + id, c);
            }
            c.put("amount", c.getIntValue("amount") + piece.getIntValue("amount"));
        }
        JSONArray rows = paged(r, new ArrayList<>(clients.values())).getJSONArray("rows");
        return obj("sell_client_stats", rows);
    }

    /** GET .../{id}/sells: the net pieces per colour and size, of one client when object_id is not 0. */
    static JSONObject sells(StubServer s, StubServer.Req r) {
        JSONObject p = s.visibleOne(Business.PATTERNS, r.id(), r);
        int object = intOf(r.q("object_id"), 0);
        Map<String, JSONObject> colors = new LinkedHashMap<>();
        for (JSONObject piece : sold(s, r, r.id(), intOf(r.q("range_type"), 0))) {
            if (object != 0 && piece.getIntValue("object_id") != object) continue;
            String key = piece.getIntValue("color_id") + "/" + piece.getString("color_name");
            JSONObject c = colors.get(key);
            if (c == null) {
                c = obj("color_id", piece.getIntValue("color_id"), "color_name", piece.getString("color_name"),
                        "amount", 0, "size_infos", new JSONArray());
                colors.put(key, c);
            }
            int n = piece.getIntValue("amount");
            c.put("amount", c.getIntValue("amount") + n);
            if (piece.getIntValue("size_id") == 0 && empty(piece.getString("size_name"))) continue;
            JSONObject size = null;
            for (Object o : c.getJSONArray("size_infos")) {
                JSONObject z = (JSONObject) o;
                if (z.getIntValue("size_id") == piece.getIntValue("size_id")
                        && Objects.equals(z.getString("size_name"), piece.getString("size_name"))) size = z;
            }
            if (size == null) {
                size = obj("size_id", piece.getIntValue("size_id"), "size_name", piece.getString("size_name"), "amount", 0);
                c.getJSONArray("size_infos").add(size);
            }
            size.put("amount", size.getIntValue("amount") + n);
        }
        return obj("pattern", obj("id", p.getIntValue("id"), "styleno", p.getString("styleno"),
                "description", p.getString("description"), "pic_main", Business.pic(p),
                "created_at", p.getString("created_at"), "updated_at", p.getString("updated_at")),
                "sells", new JSONArray(new ArrayList<Object>(colors.values())));
    }

    /** A tail-goods action on the style: jiecun closes it out (status 2), reproduce puts it back in production. */
    static void tailGoods(JSONObject pattern, String action) {
        if (action.equals("jiecun")) pattern.put("status", 2);
        else if (action.equals("reproduce")) pattern.put("status", 1);
        else return;
        pattern.put("updated_at", StubServer.now());
    }
}
