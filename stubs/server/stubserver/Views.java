/*
 * Stand-in for the app's backend server: the message centre and the composite query, worked out
 * from the records that the app's calls made. The summaries and the unread total count the four
 * message collections (a message is unread until a page of its list has shown it to the enterprise,
 * or until it is handled: status 1); the query sums the caller's live documents per day and kind.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import static stubserver.StubServer.filter;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.paged;

final class Views {

    /** The message collections by message_type: 0 supply, 1 remind, 2 system, 3 friend. */
    static final String[] MESSAGES = {Business.SUPPLIES, Business.REMINDS, "/api/message/systems", Business.FRIEND_MESSAGES};

    private Views() {
    }

    // ---------------------------------------------------------------- messages

    /** A message list page, newest first; the caller's enterprise has now read the rows it answers. */
    static JSONObject messages(StubServer s, StubServer.Req r, String coll) {
        JSONObject page = paged(r, newestFirst(s.visible(coll, r)));
        for (Object o : page.getJSONArray("rows")) {
            JSONObject m = (JSONObject) o;
            JSONArray readers = m.getJSONArray("read_by");
            if (readers == null) m.put("read_by", readers = new JSONArray());
            if (!readers.contains(r.ent())) readers.add(r.ent());
        }
        return page;
    }

    private static boolean unread(JSONObject m, int ent) {
        JSONArray readers = m.getJSONArray("read_by");
        return m.getIntValue("status") != 1 && (readers == null || !readers.contains(ent));
    }

    private static int unread(StubServer s, StubServer.Req r, String coll) {
        int n = 0;
        for (JSONObject m : s.visible(coll, r)) {
            if (unread(m, r.ent())) n++;
        }
        return n;
    }

    /** GET /api/message/summaries: per message type with messages, the latest one's digest and time, and the unread count. */
    static JSONObject summaries(StubServer s, StubServer.Req r) {
        JSONArray rows = new JSONArray();
        for (int type = 0; type < MESSAGES.length; type++) {
            List<JSONObject> all = s.visible(MESSAGES[type], r);
            if (all.isEmpty()) continue;
            JSONObject m = all.get(all.size() - 1);
            String digest = type == 0 ? text(m, "company_name") + "发来款式" + text(m, "pattern_styleno")
                    : type == 3 ? text(m, "name") + "请求加为好友" : text(m, "title");
            rows.add(obj("id", m.get("id"), "message_type", type, "message_digest", digest,
                    "unread_num", unread(s, r, MESSAGES[type]), "created_at", m.get("created_at"), "updated_at", m.get("updated_at")));
        }
        return obj("rows", rows, "total", rows.size());
    }

    /** GET /api/message/total: the unread messages of the four kinds. */
    static JSONObject total(StubServer s, StubServer.Req r) {
        int n = 0;
        for (String coll : MESSAGES) n += unread(s, r, coll);
        return obj("total", n);
    }

    private static String text(JSONObject m, String field) {
        return Objects.toString(m.getString(field), "");
    }

    // ---------------------------------------------------------------- composite query

    /**
     * GET /api/composequery: the caller's live documents of the direction (shoufa_type) with the
     * unit (process_unit_id) or object (object_id, object_type), dated from start_date to end_date
     * (either may be "null": open), their pieces of the style (pattern_id, -1: any) summed per day
     * and kind.
     */
    static JSONObject composeQuery(StubServer s, StubServer.Req r) {
        String shoufa = "0".equals(r.q("shoufa_type")) ? "0" : "1";
        String from = day(r.q("start_date")), to = day(r.q("end_date"));
        int pattern = intOf(r.q("pattern_id"), -1);
        Map<String, JSONObject> rows = new TreeMap<>();
        int total = 0;
        for (String[] k : Documents.KINDS) {
            if (!shoufa.equals(k[3])) continue;
            for (JSONObject d : filter(r, Documents.live(s, r, "/api/" + k[0]), "process_unit_id", "object_id", "object_type")) {
                String day = day(d.getString("datet"));
                if (k[4] != null && !k[4].equals(d.getString("type")) || day == null
                        || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
                int n = 0;
                for (JSONObject line : Documents.styles(d)) {
                    if (pattern != -1 && line.getIntValue("pattern_id") != pattern) continue;
                    for (JSONObject p : Documents.pieces(line)) n += p.getIntValue("amount");
                }
                if (n == 0) continue;
                JSONObject row = rows.computeIfAbsent(day + String.format("%02d", Integer.parseInt(k[1])),
                        key -> obj("date", day, "datet", day, "op_name", k[2], "amount", 0));
                row.put("amount", row.getIntValue("amount") + n);
                total += n;
            }
        }
        return obj("total_amount", total, "rows", new JSONArray(new ArrayList<Object>(rows.values())));
    }

    /** The yyyy-MM-dd part of a date or time; null when none was given (the app may send "null"). */
    private static String day(String v) {
        if (v == null || v.trim().isEmpty() || "null".equals(v)) return null;
        return v.length() > 10 ? v.substring(0, 10) : v;
    }
}
