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
import static stubserver.StubServer.obj;

final class Documents {

    private Documents() {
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
