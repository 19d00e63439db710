/*
 * Stand-in for the app's backend server: the caller's production documents read as lines of
 * pieces. The views that the app only reads (production tracking, stocks, settlements' open
 * lists, the composite query) are worked out from these.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.obj;

final class Documents {

    /**
     * The document kinds by operate_type: {collection, operate_type, name as DataUtil.covertOperationByType
     * gives it, shoufa_type (1 发: goods go to the unit or object, 0 收: they come from it), tuihuo type}.
     * Defects (cishans) have no direction; size changes and yarn returns have no operate_type.
     */
    static final String[][] KINDS = {
            {"fazhipians", "1", "发织片", "1", null}, {"shouzhipians", "2", "收织片", "0", null},
            {"fafengpans", "3", "发缝盘", "1", null}, {"shoufengpans", "4", "收缝盘", "0", null},
            {"faranses", "5", "发染色", "1", null}, {"shouranses", "6", "收染色", "0", null},
            {"fahouzhengs", "7", "发后整", "1", null}, {"shouhouzhengs", "8", "收后整", "0", null},
            {"chukus", "9", "出库", "1", null}, {"rukus", "10", "入库", "0", null},
            {"tuihuos", "11", "客户退货", "0", "1"}, {"tuihuos", "12", "生产退货", "1", "2"},
            {"tangyis", "13", "烫衣", "0", null}, {"cishans", "14", "次衫", null, null},
            {"ranse_tuihuos", "15", "染色退货", "1", null},
            {"fengpan_tuihuos", "16", "缝盘退货", "1", null}, {"houzheng_tuihuos", "17", "后整退货", "1", null},
            {"zhipian_tuihuos", "18", "织片退货", "1", null}, {"zhipian_reworks", "19", "织片返工", "1", null},
            {"fanrans", "20", "返染", "1", null}};

    /** A style detail's last prices: {field, collection, tuihuo type}. */
    private static final String[][] LAST_PRICES = {{"last_chuku_price", "chukus", null}, {"last_ruku_price", "rukus", null},
            {"last_kehutuihuo_price", "tuihuos", "1"}, {"last_shengchantuihuo_price", "tuihuos", "2"},
            {"last_shouzhipian_price", "shouzhipians", null}, {"last_shoufengpan_price", "shoufengpans", null},
            {"last_shouranse_price", "shouranses", null}, {"last_shouhouzheng_price", "shouhouzhengs", null},
            {"last_tangyi_price", "tangyis", null}};

    private Documents() {
    }

    /**
     * Puts each last_*_price into a style's detail: the price of its line on the newest live document
     * of that kind that carries it (of the process_unit_id asked for, when the request names one);
     * absent when there is none.
     */
    static JSONObject lastPrices(StubServer s, StubServer.Req r, JSONObject p) {
        int unit = intOf(r.q("process_unit_id"), -1);
        for (String[] k : LAST_PRICES) {
            next:
            for (JSONObject d : newestFirst(live(s, r, "/api/" + k[1]))) {
                if (k[2] != null && !k[2].equals(d.getString("type")) || unit != -1 && unit != d.getIntValue("process_unit_id")) continue;
                for (JSONObject line : styles(d)) {
                    if (line.getIntValue("pattern_id") != p.getIntValue("id")) continue;
                    if (!empty(line.getString("price"))) p.put(k[0], line.getString("price"));
                    break next;
                }
            }
        }
        return p;
    }

    /** The caller's documents of a collection (e.g. "/api/fazhipians") that are not cancelled, oldest first. */
    static List<JSONObject> live(StubServer s, StubServer.Req r, String coll) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : s.visible(coll, r)) {
            if (d.getIntValue("status") != 1) out.add(d);
        }
        return out;
    }

    /** The style lines of a document: its pattern_infos, else the document itself (one style on the document). */
    static List<JSONObject> styles(JSONObject doc) {
        JSONArray infos = doc.getJSONArray("pattern_infos");
        if (infos == null || infos.isEmpty()) return Collections.singletonList(doc);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) out.add(infos.getJSONObject(i));
        return out;
    }

    /**
     * The pieces of a style line, one per colour and size: {color_id, color_name, size_id,
     * size_name, amount}. A colour without sizes gives one line with size_id 0.
     */
    static List<JSONObject> pieces(JSONObject style) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray colors = style.getJSONArray("color_infos");
        for (int i = 0; colors != null && i < colors.size(); i++) {
            JSONObject c = colors.getJSONObject(i);
            JSONArray sizes = c.getJSONArray("size_infos");
            if (sizes == null || sizes.isEmpty()) {
                out.add(obj("color_id", c.getIntValue("color_id"), "color_name", c.getString("color_name"),
                        "size_id", 0, "size_name", "", "amount", dec(c.get("amount")).intValue()));
                continue;
            }
            for (int j = 0; j < sizes.size(); j++) {
                JSONObject z = sizes.getJSONObject(j);
                out.add(obj("color_id", c.getIntValue("color_id"), "color_name", c.getString("color_name"),
                        "size_id", z.getIntValue("size_id"), "size_name", z.getString("size_name"),
                        "amount", dec(z.get("amount")).intValue()));
            }
        }
        return out;
    }
}
