/*
 * Stand-in for the app's backend server: the stock book of a style. Per enterprise and style it
 * works out the pieces at each stage, per unit, colour and size, from the caller's live documents
 * (Documents.live), taken in the order they were made (record ids), plus the tail goods disposed
 * of (records under /api/patterns/{id}/chuliweihuo: pattern_id, color_infos as ApiWeihuoBean
 * sends them) and the knitting finished by hand (/api/dalmeto/wanjie_zhiji: pattern_id,
 * process_unit_id).
 *
 * Stages (the counters of StockInfoBean): zhiji (at knitting units), yizhihao (knitted and back),
 * fengpan (at linking units), yifeng (linked), ranse (at dye works), yiranse (dyed), houzheng (at
 * finishing units), stock (in stock). zhiji, fengpan, ranse and houzheng are kept per unit.
 * Each document takes its pieces from the counter that its screen shows as the stock to send
 * from (and, when knitted pieces are received, warns against) and puts them on the next one. "ready" is yiranse for a
 * piece-dyed style (is_jianran 1: dyed after linking) and yifeng for others. A piece-dyed style
 * is knitted and linked in its wool colours; its dye documents carry the style's colours, so
 * their linked pieces are counted in the first wool colour (the ranse send screen shows that
 * colour's yifeng over all sizes, the first entry of its stock_infos, as "已逢白坯总数").
 *
 *   document (label)                 takes from                          puts on
 *   fazhipians (发织片)              -                                   zhiji@unit
 *   shouzhipians (收织片)            zhiji@unit                          yizhihao
 *   zhipian_reworks (织片返工)       - (a receipt of reworked pieces, already knitted: its screen
 *                                      shows yizhihao and it sends the receipt bean)
 *   zhipian_tuihuos (织片退货)       zhiji@unit                          -
 *   fafengpans (发缝盘)              yizhihao                            fengpan@unit
 *   shoufengpans (收缝盘)            fengpan@unit; yizhihao from a unit   yifeng
 *                                    of our own (self_p 1), never sent to
 *   fengpan_tuihuos (缝盘退货)       fengpan@unit                        yizhihao
 *   faranses (发染色)                yifeng                              ranse@unit
 *   shouranses (收染色)              ranse@unit                          yiranse
 *   fanrans (返染)                   yiranse, stock if finished_product  ranse@unit, in dest colour
 *   ranse_tuihuos (染色退货)         ranse@unit                          yifeng
 *   fahouzhengs (发后整)             ready                               houzheng@unit
 *   shouhouzhengs (收后整)           houzheng@unit                       ready
 *   houzheng_tuihuos (后整退货)      houzheng@unit                       ready
 *   gaimas (改码)                    stock, src size                     stock, dest size
 *   tangyis (烫衣)                   ready (fantang 1: stock)            stock
 *   cishans (次衫)                   stock                               -
 *   rukus (入库)                     -                                   stock
 *   chukus (出库)                    stock                               -
 *   tuihuos type 1 (客户退货)        -                                   stock
 *   tuihuos type 2 (生产退货)        stock                               -
 *   chuliweihuo (处理尾货)           stock                               -
 *   wanjie_zhiji (完结织机)          zhiji@unit of the style, all of it   -
 *   huimaos (回毛)                   yarn only, no pieces
 * A counter never goes below 0 (taking more than it holds empties it). Produced: pieces sent to
 * knitting and stocked in, less knitting returns, production returns and knitting finished by
 * hand; sold: shipped less customer returns.
 *
 * API (what the views call):
 *   Stocks.of(s, r, patternId)          the book of one style
 *   Stocks.all(s, r)                    the books of every style with documents, by pattern id
 *   book.count(stage, unit)             pieces at a stage (unit -1: every unit)
 *   book.stock(), produced(), sold()
 *   book.stockInfos(unit)               StockInfoBean rows per colour and size (unit -1: all); a
 *                                       piece-dyed style's led by its first wool colour's linked total
 *   Stocks.zhijiInfos(books, unit)      the styles at a knitting unit (its zhiji_infos)
 *   Stocks.detail(s, r, pattern)        GET /api/patterns/{id}: stock_infos, stock_count
 *   Stocks.withStock(s, r, rows)        pattern lists: copies with stock_count
 *   Stocks.stocks / produceStats / unitStats / wanjie   the /api/dalmeto views
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.copy;
import static stubserver.StubServer.dec;
import static stubserver.StubServer.intOf;
import static stubserver.StubServer.obj;

final class Stocks {
    static final String[] STAGES = {"zhiji", "yizhihao", "fengpan", "yifeng", "ranse", "yiranse", "houzheng", "stock"};
    private static final Set<String> AT_UNIT = new HashSet<>(Arrays.asList("zhiji", "fengpan", "ranse", "houzheng"));
    static final String WANJIE = "/api/dalmeto/wanjie_zhiji";

    private final JSONObject pattern;
    private final boolean jianran;
    /** "stage unit color size" -> pieces; unit 0 for stages not at a unit. */
    private final Map<String, Integer> cells = new LinkedHashMap<>();
    private final Map<Integer, String> colorNames = new LinkedHashMap<>(), sizeNames = new LinkedHashMap<>();
    private final Map<Integer, String> unitNames = new HashMap<>();
    private final Set<Integer> finished = new HashSet<>();
    private int produced, sold;

    Stocks(JSONObject pattern) {
        this.pattern = pattern == null ? new JSONObject() : pattern;
        jianran = this.pattern.getIntValue("is_jianran") == 1;
        for (JSONObject c : list(jianran ? "wool_colors" : null)) colorNames.put(c.getIntValue("id"), c.getString("name"));
        for (JSONObject c : list("colors")) colorNames.put(c.getIntValue("id"), c.getString("name"));
        for (JSONObject z : list("sizes")) sizeNames.put(z.getIntValue("size_id"), z.getString("size_name"));
    }

    private List<JSONObject> list(String key) {
        JSONArray a = key == null ? null : pattern.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ---------------------------------------------------------------- building the books

    static Stocks of(StubServer s, StubServer.Req r, int patternId) {
        Stocks b = books(s, r, patternId).get(patternId);
        return b != null ? b : new Stocks(s.store.find(Business.PATTERNS, patternId));
    }

    static Map<Integer, Stocks> all(StubServer s, StubServer.Req r) {
        return books(s, r, -1);
    }

    /** The books of the caller's styles (only: that style, -1: all), from its documents in the order they were made. */
    private static Map<Integer, Stocks> books(StubServer s, StubServer.Req r, int only) {
        List<Object[]> events = new ArrayList<>();
        for (String d : Business.DOCS) {
            for (JSONObject doc : Documents.live(s, r, "/api/" + d)) events.add(new Object[]{d, doc});
        }
        for (JSONObject w : Documents.live(s, r, WANJIE)) events.add(new Object[]{"wanjie", w});
        for (JSONObject p : s.visible(Business.PATTERNS, r)) {
            int id = p.getIntValue("id");
            if (only >= 0 && id != only) continue;
            for (JSONObject w : Documents.live(s, r, Business.PATTERNS + "/" + id + "/chuliweihuo")) {
                events.add(new Object[]{"chuliweihuo", w});
            }
        }
        events.sort((a, b) -> ((JSONObject) a[1]).getIntValue("id") - ((JSONObject) b[1]).getIntValue("id"));
        Map<Integer, Stocks> books = new LinkedHashMap<>();
        for (Object[] e : events) {
            JSONObject doc = (JSONObject) e[1];
            for (JSONObject line : Documents.styles(doc)) {
                int pid = line.getIntValue("pattern_id");
                if (only >= 0 && pid != only) continue;
                Stocks b = books.get(pid);
                if (b == null) books.put(pid, b = new Stocks(s.store.find(Business.PATTERNS, pid)));
                b.apply(s, (String) e[0], doc, line);
            }
        }
        return books;
    }

    /** One style line of a document, as the table in the header says. */
    private void apply(StubServer s, String kind, JSONObject doc, JSONObject line) {
        int unit = doc.getIntValue("process_unit_id");
        if (unit > 0) {
            JSONObject u = s.store.find(Business.UNITS, unit);
            unitNames.put(unit, u != null ? u.getString("name") : doc.getString("process_unit_name"));
        }
        String ready = jianran ? "yiranse" : "yifeng";
        switch (kind) {
            case "fazhipians":
                finished.remove(unit);
                produced += move(line, null, 0, "zhiji", unit);
                break;
            case "shouzhipians":
                move(line, "zhiji", unit, "yizhihao", 0);
                break;
            case "zhipian_tuihuos":
                produced -= move(line, "zhiji", unit, null, 0);
                break;
            case "fafengpans":
                move(line, "yizhihao", 0, "fengpan", unit);
                break;
            case "shoufengpans":
                JSONObject u = s.store.find(Business.UNITS, unit);
                boolean own = u != null && u.getIntValue("self_p") == 1;
                move(line, own ? "yizhihao" : "fengpan", own ? 0 : unit, "yifeng", 0);
                break;
            case "fengpan_tuihuos":
                move(line, "fengpan", unit, "yizhihao", 0);
                break;
            case "faranses":
                for (JSONObject p : pieces(line)) shift(p, "yifeng", 0, blank(p), "ranse", unit, color(p));
                break;
            case "shouranses":
                move(line, "ranse", unit, "yiranse", 0);
                break;
            case "fanrans":
                String from = doc.getIntValue("finished_product") == 1 ? "stock" : "yiranse";
                JSONArray colors = line.getJSONArray("color_infos");
                for (int i = 0; colors != null && i < colors.size(); i++) {
                    JSONObject c = copy(colors.getJSONObject(i));
                    int dest = c.getIntValue("dest_color_id");
                    if (c.getString("dest_color_name") != null) colorNames.putIfAbsent(dest, c.getString("dest_color_name"));
                    c.put("color_id", c.getIntValue("src_color_id"));
                    c.put("color_name", c.getString("src_color_name"));
                    for (JSONObject p : pieces(obj("color_infos", new JSONArray(Collections.<Object>singletonList(c))))) {
                        shift(p, from, 0, color(p), "ranse", unit, dest);
                    }
                }
                break;
            case "ranse_tuihuos":
                for (JSONObject p : pieces(line)) shift(p, "ranse", unit, color(p), "yifeng", 0, blank(p));
                break;
            case "fahouzhengs":
                move(line, ready, 0, "houzheng", unit);
                break;
            case "shouhouzhengs":
            case "houzheng_tuihuos":
                move(line, "houzheng", unit, ready, 0);
                break;
            case "gaimas":
                int color = line.getIntValue("color_id"), n = line.getIntValue("total_amount");
                colorNames.putIfAbsent(color, line.getString("color_name"));
                sizeNames.putIfAbsent(line.getIntValue("src_size_id"), line.getString("src_size_name"));
                sizeNames.putIfAbsent(line.getIntValue("dest_size_id"), line.getString("dest_size_name"));
                put("stock", 0, color, line.getIntValue("dest_size_id"), take("stock", 0, color, line.getIntValue("src_size_id"), n));
                break;
            case "tangyis":
                if (doc.getIntValue("fantang") != 1) move(line, ready, 0, "stock", 0);
                break;
            case "cishans":
            case "chukus":
            case "chuliweihuo":
                int out = move(line, "stock", 0, null, 0);
                if (kind.equals("chukus")) sold += out;
                break;
            case "rukus":
                produced += move(line, null, 0, "stock", 0);
                break;
            case "tuihuos":
                boolean client = doc.getIntValue("type") == 1;
                int back = move(line, client ? null : "stock", 0, client ? "stock" : null, 0);
                if (client) sold -= back;
                else produced -= back;
                break;
            case "wanjie":
                finished.add(unit);
                for (Map.Entry<String, Integer> c : cells.entrySet()) {
                    if (c.getKey().startsWith("zhiji " + unit + " ")) {
                        produced -= c.getValue();
                        c.setValue(0);
                    }
                }
                break;
            default:
                // zhipian_reworks, huimaos: no pieces move
        }
    }

    private List<JSONObject> pieces(JSONObject line) {
        List<JSONObject> ps = Documents.pieces(line);
        for (JSONObject p : ps) {
            colorNames.putIfAbsent(p.getIntValue("color_id"), p.getString("color_name"));
            sizeNames.putIfAbsent(p.getIntValue("size_id"), p.getString("size_name"));
        }
        return ps;
    }

    private static int color(JSONObject piece) {
        return piece.getIntValue("color_id");
    }

    /** The colour a piece of a dye document was linked in: the first wool colour of a piece-dyed style. */
    private int blank(JSONObject piece) {
        List<JSONObject> wools = list(jianran ? "wool_colors" : null);
        for (JSONObject w : wools) {
            if (w.getIntValue("id") == color(piece)) return color(piece);
        }
        return wools.isEmpty() ? color(piece) : wools.get(0).getIntValue("id");
    }

    /** Moves every piece of a style line (from or to null: out of or into the book); the pieces it names. */
    private int move(JSONObject line, String from, int fromUnit, String to, int toUnit) {
        int sum = 0;
        for (JSONObject p : pieces(line)) sum += shift(p, from, fromUnit, color(p), to, toUnit, color(p));
        return sum;
    }

    private int shift(JSONObject p, String from, int fromUnit, int fromColor, String to, int toUnit, int toColor) {
        int n = p.getIntValue("amount"), size = p.getIntValue("size_id");
        if (from != null) take(from, fromUnit, fromColor, size, n);
        if (to != null) put(to, toUnit, toColor, size, n);
        return n;
    }

    /** Takes up to n pieces from a cell; the pieces it had. */
    private int take(String stage, int unit, int color, int size, int n) {
        String key = stage + " " + unit + " " + color + " " + size;
        int have = cells.getOrDefault(key, 0);
        cells.put(key, Math.max(0, have - n));
        return Math.min(have, n);
    }

    private void put(String stage, int unit, int color, int size, int n) {
        cells.merge(stage + " " + unit + " " + color + " " + size, n, Integer::sum);
    }

    // ---------------------------------------------------------------- reading the books

    /** Pieces at a stage, of a colour and size (-1: any), at a unit (-1: any unit). */
    private int sum(String stage, int unit, int color, int size) {
        int n = 0;
        for (Map.Entry<String, Integer> c : cells.entrySet()) {
            String[] k = c.getKey().split(" ");
            if (k[0].equals(stage) && (unit < 0 || !AT_UNIT.contains(stage) || Integer.parseInt(k[1]) == unit)
                    && (color < 0 || Integer.parseInt(k[2]) == color) && (size < 0 || Integer.parseInt(k[3]) == size)) {
                n += c.getValue();
            }
        }
        return n;
    }

    int count(String stage, int unit) {
        return sum(stage, unit, -1, -1);
    }

    int stock() {
        return count("stock", -1);
    }

    int produced() {
        return produced;
    }

    int sold() {
        return sold;
    }

    /** The colour and size pairs of the style: its colours (and wool colours) by its sizes, then any other a document named. */
    private Set<String> pairs() {
        Set<String> out = new LinkedHashSet<>();
        for (int c : colorNames.keySet()) {
            for (int z : sizeNames.keySet()) {
                if (z != 0) out.add(c + " " + z);
            }
        }
        for (String k : cells.keySet()) {
            String[] p = k.split(" ");
            out.add(p[2] + " " + p[3]);
        }
        return out;
    }

    /** The styles with pieces at a knitting unit, as ProcessUnitsBean.ZhijiInfoBean reads them (texts of numbers; the loss rate as the style keeps it). */
    static JSONArray zhijiInfos(Map<Integer, Stocks> books, int unit) {
        JSONArray out = new JSONArray();
        for (Stocks b : books.values()) {
            int n = b.count("zhiji", unit);
            if (n > 0) out.add(obj("styleno", b.pattern.getString("styleno"), "zhiji_counts", String.valueOf(n),
                    "s_weight", String.valueOf(dec(b.pattern.get("s_weight")).intValue()),
                    "pre_loss", dec(b.pattern.get("pre_loss")).toPlainString()));
        }
        return out;
    }

    JSONArray stockInfos(int unit) {
        JSONArray rows = new JSONArray();
        List<JSONObject> wools = list(jianran ? "wool_colors" : null);
        if (!wools.isEmpty()) {
            // A piece-dyed style's first entry of its first wool colour (size 0) holds that colour's
            // linked total: the ranse send screen shows it as "已逢白坯总数" on every size row.
            int wool = wools.get(0).getIntValue("id");
            JSONObject total = obj("color_id", wool, "size_id", 0);
            for (String stage : STAGES) total.put(stage + "_count", stage.equals("yifeng") ? sum(stage, unit, wool, -1) : 0);
            rows.add(total);
        }
        for (String pair : pairs()) {
            int color = Integer.parseInt(pair.split(" ")[0]), size = Integer.parseInt(pair.split(" ")[1]);
            JSONObject row = obj("color_id", color, "size_id", size);
            for (String stage : STAGES) row.put(stage + "_count", sum(stage, unit, color, size));
            rows.add(row);
        }
        return rows;
    }

    // ---------------------------------------------------------------- views

    /** The pattern detail (a copy) with the style's stock per colour and size, at the unit asked for. */
    static JSONObject detail(StubServer s, StubServer.Req r, JSONObject p) {
        Stocks b = of(s, r, p.getIntValue("id"));
        p.put("stock_infos", b.stockInfos(intOf(r.q("process_unit_id"), -1)));
        p.put("stock_count", b.stock());
        return p;
    }

    /** Copies of pattern rows with each style's stock_count. */
    static List<JSONObject> withStock(StubServer s, StubServer.Req r, List<JSONObject> rows) {
        Map<Integer, Stocks> books = all(s, r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : rows) {
            Stocks b = books.get(p.getIntValue("id"));
            out.add(copy(p).fluentPut("stock_count", b == null ? 0 : b.stock()));
        }
        return out;
    }

    private static JSONObject patternOf(StubServer s, StubServer.Req r) {
        return s.visibleOne(Business.PATTERNS, r.id(), r);
    }

    /**
     * GET /api/dalmeto/patterns/{id}/stocks: a stage's pieces per colour and size. type as
     * FactoryActivity (1 zhiji, 2 fengpan, 3 ranse, 4 houzheng, with process_unit_id) and
     * StockActivity (5 yizhihao, 6 yifeng, 7 yiranse, any other: stock) send it.
     */
    static JSONObject stocks(StubServer s, StubServer.Req r) {
        JSONObject p = patternOf(s, r);
        Stocks b = of(s, r, r.id());
        int type = intOf(r.q("type"), 0), unit = intOf(r.q("process_unit_id"), -1);
        String stage = type >= 1 && type <= 7 ? new String[]{"zhiji", "fengpan", "ranse", "houzheng", "yizhihao", "yifeng", "yiranse"}[type - 1] : "stock";
        List<JSONObject> colors = new ArrayList<>();
        for (int c : b.colorsWithPieces()) {
            JSONArray sizes = new JSONArray();
            int amount = 0;
            for (Map.Entry<Integer, String> z : b.sizeNames.entrySet()) {
                int n = b.sum(stage, unit, c, z.getKey());
                if (n > 0) sizes.add(obj("size_id", z.getKey(), "size_name", z.getValue(), "amount", n));
                amount += n;
            }
            if (amount > 0) colors.add(obj("color_id", c, "color_name", b.colorNames.get(c), "amount", amount, "size_infos", sizes));
        }
        JSONObject unitRec = unit > 0 ? s.store.find(Business.UNITS, unit) : null;
        return obj("pattern", obj("id", p.get("id"), "styleno", p.getString("styleno"), "description", p.getString("description"),
                        "pic_main", Business.pic(p), "created_at", p.getString("created_at"), "updated_at", p.getString("updated_at")),
                "process_unit", unitRec == null ? null : copy(unitRec),
                "wanjie_status", type == 1 && b.finished.contains(unit) ? 1 : 0,
                "stocks", StubServer.paged(r, colors).get("rows"));
    }

    private Set<Integer> colorsWithPieces() {
        Set<Integer> out = new LinkedHashSet<>(colorNames.keySet());
        for (String k : cells.keySet()) out.add(Integer.parseInt(k.split(" ")[2]));
        return out;
    }

    /** GET /api/dalmeto/patterns/{id}/produce_stats: the style's pieces by stage, and per colour in production and in stock. */
    static JSONObject produceStats(StubServer s, StubServer.Req r) {
        JSONObject p = patternOf(s, r);
        Stocks b = of(s, r, r.id());
        JSONObject v = obj("id", p.get("id"), "styleno", p.getString("styleno"), "description", p.getString("description"),
                "pic_main", Business.pic(p), "is_jianran", b.jianran ? 1 : 0, "stock_count", b.stock(),
                "produce_count", b.produced, "sell_count", b.sold, "created_at", p.getString("created_at"),
                "updated_at", p.getString("updated_at"));
        for (String stage : STAGES) {
            if (!stage.equals("stock")) v.put(stage + "_count", b.count(stage, -1));
        }
        JSONArray infos = new JSONArray();
        Set<Integer> colors = b.colorsWithPieces();
        String[] making = {"zhiji", "yizhihao", "fengpan", "yifeng", "ranse", "yiranse", "houzheng"};
        if (b.jianran) {
            // The first row (DetailActivity shows it above the list): the pieces not dyed yet, in the wool colours.
            List<String> names = new ArrayList<>();
            int undyed = 0;
            for (JSONObject w : b.list("wool_colors")) {
                names.add(w.getString("name"));
                colors.remove(w.getIntValue("id"));
                for (int i = 0; i < 4; i++) undyed += b.sum(making[i], -1, w.getIntValue("id"), -1);
            }
            infos.add(obj("color_name", String.join("、", names), "producing_count", undyed, "stock_count", 0));
        }
        for (int c : colors) {
            int producing = 0;
            for (String stage : making) producing += b.sum(stage, -1, c, -1);
            infos.add(obj("color_name", b.colorNames.get(c), "producing_count", producing, "stock_count", b.sum("stock", -1, c, -1)));
        }
        v.put("pattern_produce_infos", infos);
        return v;
    }

    /** GET /api/dalmeto/patterns/{id}/process_unit_stats: the units of a type that the style's documents named, with the pieces at each. */
    static JSONObject unitStats(StubServer s, StubServer.Req r) {
        JSONObject p = patternOf(s, r);
        Stocks b = of(s, r, r.id());
        int type = intOf(r.q("type"), 1);
        String stage = type == 2 ? "fengpan" : type == 3 ? "houzheng" : type == 5 ? "ranse" : "zhiji";
        Set<Integer> units = new LinkedHashSet<>();
        for (String k : b.cells.keySet()) {
            if (k.startsWith(stage + " ")) units.add(Integer.parseInt(k.split(" ")[1]));
        }
        List<JSONObject> rows = new ArrayList<>();
        int total = 0;
        for (int u : units) {
            int n = b.count(stage, u);
            total += n;
            rows.add(obj("process_unit_id", u, "process_unit_name", b.unitNames.get(u), "amount", n));
        }
        return obj("pattern_id", p.get("id"), "pattern_styleno", p.getString("styleno"), "pattern_desc", p.getString("description"),
                "pattern_pic_main", Business.pic(p), "total_amount", total,
                "process_unit_stats", StubServer.paged(r, rows).get("rows"));
    }

    /** POST /api/dalmeto/wanjie_zhiji: records that the unit's knitting of the style is finished (its pieces there go to 0). */
    static JSONObject wanjie(StubServer s, StubServer.Req r) {
        s.visibleOne(Business.PATTERNS, r.body.getIntValue("pattern_id"), r);
        return s.create(r, WANJIE, obj("pattern_id", r.body.getIntValue("pattern_id"),
                "process_unit_id", r.body.getIntValue("process_unit_id")));
    }
}
