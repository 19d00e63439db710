/*
 * Stand-in for the app's backend server, which can't be had here: the record store behind it.
 * JSON records are kept per collection path (e.g. "/api/user/clients"); every record gets an id
 * from one counter, a created_at and an updated_at. A seed file (collection path -> array of
 * records) fills it at start.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Store {
    private final Map<String, List<JSONObject>> data = new HashMap<>();
    private final Map<String, Integer> numbers = new HashMap<>();
    private int nextId = 1;

    /** The live list of a collection (created empty on first use). */
    synchronized List<JSONObject> list(String coll) {
        List<JSONObject> l = data.get(coll);
        if (l == null) {
            l = new ArrayList<>();
            data.put(coll, l);
        }
        return l;
    }

    /** Adds a record; a record without a positive id gets the next one. */
    synchronized JSONObject add(String coll, JSONObject rec) {
        Integer id = rec.getInteger("id");
        if (id == null || id <= 0) {
            rec.put("id", nextId++);
        } else {
            nextId = Math.max(nextId, id + 1);
        }
        String now = StubServer.now();
        if (!rec.containsKey("created_at")) rec.put("created_at", now);
        if (!rec.containsKey("updated_at")) rec.put("updated_at", now);
        list(coll).add(rec);
        return rec;
    }

    synchronized JSONObject find(String coll, int id) {
        for (JSONObject r : list(coll)) {
            if (r.getIntValue("id") == id) return r;
        }
        return null;
    }

    synchronized JSONObject remove(String coll, int id) {
        for (Iterator<JSONObject> it = list(coll).iterator(); it.hasNext(); ) {
            JSONObject r = it.next();
            if (r.getIntValue("id") == id) {
                it.remove();
                return r;
            }
        }
        return null;
    }

    /** Next document number of a collection: the date and a running count, e.g. 202501020007. */
    synchronized String number(String coll) {
        Integer n = numbers.get(coll);
        n = n == null ? 1 : n + 1;
        numbers.put(coll, n);
        return StubServer.now().substring(0, 10).replace("-", "") + String.format("%04d", n);
    }

    /** Reads a seed file: a JSON object whose keys are collection paths and values arrays. */
    void load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JSONObject root = JSON.parseObject(text, Feature.OrderedField);
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (!(e.getValue() instanceof JSONArray)) continue;
            for (Object o : (JSONArray) e.getValue()) {
                if (o instanceof JSONObject) add(e.getKey(), (JSONObject) o);
            }
        }
    }
}
