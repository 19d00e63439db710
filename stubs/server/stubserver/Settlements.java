/*
 * Stand-in for the app's backend server: the settlements' open lists and the yarn balance of a
 * knitting unit, worked out from the caller's live documents.
 * - no_settlement_invoices: a unit's receipts (its type picks them: 1 shouzhipians, 2 shoufengpans,
 *   3 shouhouzhengs, 4 tangyis, 5 shouranses) and, for a knitting unit, its reworks.
 * - no_settlement_chukus: a client's, partner's or friend's shipments and customer returns (tuihuos type 1).
 * - no_settlement_rukus: a supplier's stock-ins and production returns (tuihuos type 2).
 * - pre_wool_info: for a knitting unit and a style, the yarn sent (fazhipians' wool_infos), the
 *   pieces received (shouzhipians: weight and count), the yarn returned (huimaos), the pieces sent
 *   back for rework (zhipian_reworks) and returned (zhipian_tuihuos' wool_infos).
 * A document is open until a settlement of its kind took it: salaries, chukus and rukus keep the
 * rows they took (invoices, zhipianreworks, tuihuos), a yarn settlement the ids of the documents
 * of its style that it counted (document_ids). Dates given narrow the documents to that range.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.paged;

final class Settlements {

    private Settlements() {
    }

    /**
     * The open documents of a settlement kind (salaries, chukus, rukus) for the counterpart in q
     * (process_unit_id and process_unit_type, or object_id and object_type), within start_date and
     * end_date when given: {range_date, total, rows, zhipianreworks, tuihuos}. rows are paged as the
     * request asks; past page 1 the other lists are empty.
     */
    static JSONObject open(StubServer s, StubServer.Req r, String kind, Map<String, ?> q) {
        Set<Integer> settled = settled(s, r, kind, -1);
        List<JSONObject> rows, reworks = new ArrayList<>(), returns = new ArrayList<>();
        if (kind.equals("salaries")) {
            int type = intOf(str(q.get("process_unit_type")), 0);
            Map<String, String> unit = match("process_unit_id", str(q.get("process_unit_id")));
            rows = type > 0 && type < Business.RECEIVES.length ? docs(s, r, Business.RECEIVES[type], unit, q, settled) : new ArrayList<>();
            if (type == 1) reworks = docs(s, r, "/api/zhipian_reworks", unit, q, settled);
        } else {
            Map<String, String> object = match("object_id", str(q.get("object_id")), "object_type", str(q.get("object_type")));
            rows = docs(s, r, "/api/" + kind, object, q, settled);
            object.put("type", kind.equals("chukus") ? "1" : "2");
            returns = docs(s, r, "/api/tuihuos", object, q, settled);
        }
        List<JSONObject> all = new ArrayList<>(rows);
        all.addAll(reworks);
        all.addAll(returns);
        boolean first = intOf(r.q("page"), 1) <= 1;
        JSONObject out = paged(r, rows(newestFirst(rows), false));
        out.put("range_date", range(q, all));
        out.put("zhipianreworks", new JSONArray(new ArrayList<Object>(rows(first ? newestFirst(reworks) : new ArrayList<>(), false))));
        out.put("tuihuos", new JSONArray(new ArrayList<Object>(rows(first ? newestFirst(returns) : new ArrayList<>(), true))));
        return out;
    }

    /**
     * The yarn balance of a knitting unit (process_unit_id) for a style (pattern_id) over its open
     * documents, within start_date and end_date when given. Weights in kg; owed yarn is what the
     * unit got (yarn sent, pieces sent back) less what came back (pieces received, yarn returned);
     * the loss rate is the owed share of the yarn sent; wool rates are each yarn's share of it.
     * The ids of the documents counted are added to counted.
     */
    static JSONObject wool(StubServer s, StubServer.Req r, Map<String, ?> q, List<Integer> counted) {
        int pattern = intOf(str(q.get("pattern_id")), -1);
        Map<String, String> unit = match("process_unit_id", str(q.get("process_unit_id")));
        Set<Integer> settled = settled(s, r, "wools", pattern);
        String[] colls = {"/api/fazhipians", "/api/shouzhipians", "/api/huimaos", "/api/zhipian_reworks", "/api/zhipian_tuihuos"};
        BigDecimal[] weights = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        Map<String, BigDecimal> yarns = new LinkedHashMap<>();
        List<JSONObject> used = new ArrayList<>();
        int delivered = 0;
        for (int k = 0; k < colls.length; k++) {
            for (JSONObject d : docs(s, r, colls[k], unit, q, settled)) {
                boolean has = false;
                for (JSONObject line : Documents.styles(d)) {
                    if (line.getIntValue("pattern_id") != pattern) continue;
                    has = true;
                    if (k == 1 || k == 3) weights[k] = weights[k].add(dec(line.get("weight")));
                    if (k == 1) delivered += pieces(line);
                    JSONArray wools = k == 0 || k == 2 || k == 4 ? line.getJSONArray("wool_infos") : null;
                    for (int i = 0; wools != null && i < wools.size(); i++) {
                        JSONObject w = wools.getJSONObject(i);
                        // The huimao screen sends the returned weight in weight, the send screens in real_weight.
                        BigDecimal kg = dec(w.get(k == 2 ? "weight" : "real_weight"));
                        weights[k] = weights[k].add(kg);
                        if (k == 0) yarns.merge(String.valueOf(w.getString("wool_name")), kg, BigDecimal::add);
                    }
                }
                if (has) {
                    used.add(d);
                    counted.add(d.getIntValue("id"));
                }
            }
        }
        BigDecimal send = weights[0];
        BigDecimal owe = send.add(weights[3]).add(weights[4]).subtract(weights[1]).subtract(weights[2]);
        JSONArray rates = new JSONArray();
        for (Map.Entry<String, BigDecimal> y : yarns.entrySet()) rates.add(obj("name", y.getKey(), "rate", percent(y.getValue(), send)));
        JSONObject range = range(q, used);
        return obj("start_date", range.get("start_date"), "end_date", range.get("end_date"), "send_weight", kg(send),
                "receive_weight", kg(weights[1]), "recycle_weight", kg(weights[2]), "rework_weight", kg(weights[3]),
                "tuihuo_weight", kg(weights[4]), "owe_weight", kg(owe), "loss_rate", percent(owe, send),
                "delivery_amount", delivered, "wool_rates", rates);
    }

    /** Ids of the documents the caller's settlements of a kind took (of the style, for yarn settlements). */
    private static Set<Integer> settled(StubServer s, StubServer.Req r, String kind, int pattern) {
        Set<Integer> ids = new HashSet<>();
        for (JSONObject st : s.visible("/api/settlement/" + kind, r)) {
            if (pattern >= 0 && st.getIntValue("pattern_id") != pattern) continue;
            for (String list : new String[]{"invoices", "zhipianreworks", "tuihuos"}) {
                JSONArray taken = st.getJSONArray(list);
                for (int i = 0; taken != null && i < taken.size(); i++) ids.add(taken.getJSONObject(i).getIntValue("id"));
            }
            JSONArray docs = st.getJSONArray("document_ids");
            for (int i = 0; docs != null && i < docs.size(); i++) ids.add(docs.getIntValue(i));
        }
        return ids;
    }

    /** The caller's live, unsettled documents of a collection whose fields match, dated within q's range. */
    private static List<JSONObject> docs(StubServer s, StubServer.Req r, String coll, Map<String, String> match,
                                         Map<String, ?> q, Set<Integer> settled) {
        String from = str(q.get("start_date")), to = str(q.get("end_date"));
        List<JSONObject> out = new ArrayList<>();
        next:
        for (JSONObject d : Documents.live(s, r, coll)) {
            if (settled.contains(d.getIntValue("id"))) continue;
            for (Map.Entry<String, String> m : match.entrySet()) {
                if (m.getValue() != null && !m.getValue().equals(d.getString(m.getKey()))) continue next;
            }
            String day = day(d);
            if (!empty(from) && day.compareTo(day(from)) < 0 || !empty(to) && day.compareTo(day(to)) > 0) continue;
            out.add(d);
        }
        return out;
    }

    /** The rows of an open list as the settlement screens read them; pattern_infos stay for the print views. */
    private static List<JSONObject> rows(List<JSONObject> docs, boolean tuihuo) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : docs) {
            // The goods' value: the style lines' totals, else the document's total.
            BigDecimal price = BigDecimal.ZERO;
            for (JSONObject line : Documents.styles(d)) price = price.add(dec(line.get("total_price")));
            if (price.signum() == 0) price = dec(d.get("total_price"));
            JSONArray stylenos = d.getJSONArray("pattern_stylenos");
            JSONArray infos = d.getJSONArray("pattern_infos");
            out.add(obj("id", d.get("id"), "number", d.getString("number"), "datet", d.getString("datet"), "type", 1,
                    "total_amount", d.getIntValue("total_amount"), "total_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "pattern_stylenos", stylenos == null ? new JSONArray() : stylenos, "is_tuihuo", tuihuo,
                    "pattern_infos", infos == null ? new JSONArray() : infos,
                    "created_at", d.getString("created_at"), "updated_at", d.getString("updated_at")));
        }
        return out;
    }

    /** {start_date, end_date}: the dates given, else the first and last day of the documents (today when none). */
    private static JSONObject range(Map<String, ?> q, List<JSONObject> docs) {
        String first = null, last = null;
        for (JSONObject d : docs) {
            String day = day(d);
            if (first == null || day.compareTo(first) < 0) first = day;
            if (last == null || day.compareTo(last) > 0) last = day;
        }
        String today = day(StubServer.now());
        String from = str(q.get("start_date")), to = str(q.get("end_date"));
        return obj("start_date", !empty(from) ? from : first != null ? first : today,
                "end_date", !empty(to) ? to : last != null ? last : today);
    }

    private static int pieces(JSONObject line) {
        int n = 0;
        for (JSONObject p : Documents.pieces(line)) n += p.getIntValue("amount");
        return n > 0 ? n : line.getIntValue("total_amount");
    }

    private static int percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? 0 : part.multiply(BigDecimal.valueOf(100)).divide(whole, 0, RoundingMode.HALF_UP).intValue();
    }

    private static String kg(BigDecimal w) {
        return w.stripTrailingZeros().toPlainString();
    }

    private static String day(JSONObject d) {
        return day(empty(d.getString("datet")) ? d.getString("created_at") : d.getString("datet"));
    }

    private static String day(String date) {
        return date == null ? "" : date.trim().substring(0, Math.min(10, date.trim().length()));
    }

    private static String str(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    private static Map<String, String> match(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
