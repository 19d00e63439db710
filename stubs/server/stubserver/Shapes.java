/*
 * Stand-in for the app's backend server: styles and production documents answer every text field
 * that the app's beans read as a string ("" when it was never given) and every list ([] when none
 * was given), as the real server answers them. The app reads these without a null check (a
 * style's shipment_note on the product-out screen, names and notes on the slips).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class Shapes {
    /**
     * The fields per record shape, after the app's beans: a text field, "name[]" a list,
     * "name[shape]" a list of records of that shape. Figures kept as strings (prices, weights,
     * losses, ratios) are not text: they stay as sent.
     */
    private static final Map<String, String[]> SHAPES = new HashMap<>();
    private static final Pattern STYLE = Pattern.compile("/api/patterns(/\\d+(/copy|/top|/untop)?)?");
    private static final Pattern DOCUMENT = Pattern.compile("/api/(" + String.join("|", Business.DOCS) + ")(/\\d+(/cancel)?)?");

    static {
        // TemplateBean.RowsBean, TemplateSizeBean.SizeOptionsBean, TemplateColorBean, WoolColorsBean(.WoolInfosBean)
        shape("style", "huahua styleno description needle_t ranse_wool_t zhipian_note ranse_note fengpan_note houzheng_note"
                + " shipment_note client_number sizes[size] size_options[size] colors[color] wool_colors[woolColor] pics[]"
                + " process_sheets[] stock_infos[] ass_computer_embroidery[] ass_digital_printing[] ass_dakou[] ass_pinsuozhi[]"
                + " ass_dapaozhu[] ass_chelalian[] ass_chezhangzai[] ass_handwork[] ass_other[]");
        shape("size", "size_name");
        shape("color", "name number");
        shape("woolColor", "name wool_infos[wool] sizes[size]");
        shape("wool", "w_name c_name c_number");
        // DispatchPatternBean, SendZhipianBean, DispatchCishanBean, ModifyOutgoingDetailBean
        shape("document", "number process_unit_name operator_name object_name procedure_name procedure_note reason yanzhi"
                + " note client_number pattern_styleno pattern_desc pattern_pic_main color_name src_size_name dest_size_name"
                + " pattern_stylenos[] pattern_infos[line] color_infos[pieces] wool_infos[yarn]");
        // PatternInfosBean, ModifySizePatternInfosBean, ReversePatternInfosBean
        shape("line", "pattern_styleno pattern_desc pattern_pic_main number client_number note operator_name"
                + " color_infos[pieces] wool_infos[yarn] stock_info[]");
        // DispatchColorInfoBean, ModifySizeColorInfoBean, ReverseColorInfoBean; their size_infos; DispatchWoolInfoBean
        shape("pieces", "color_name src_color_name dest_color_name size_infos[sized]");
        shape("sized", "size_name src_size_name dest_size_name");
        shape("yarn", "wool_name");
    }

    private Shapes() {
    }

    private static void shape(String name, String fields) {
        SHAPES.put(name, fields.split(" "));
    }

    /** The answer to a path, with a style's or a document's missing fields (or those of each row of a list) filled. */
    static Object blanks(String path, Object data) {
        String shape = STYLE.matcher(path).matches() ? "style" : DOCUMENT.matcher(path).matches() ? "document" : null;
        if (shape == null || !(data instanceof JSONObject)) return data;
        JSONObject answer = StubServer.copy((JSONObject) data);
        JSONArray rows = answer.getJSONArray("rows");
        if (rows == null) fill(answer, shape);
        for (int i = 0; rows != null && i < rows.size(); i++) fill(rows.getJSONObject(i), shape);
        return answer;
    }

    private static void fill(JSONObject o, String shape) {
        for (String f : SHAPES.get(shape)) {
            int list = f.indexOf('[');
            String key = list < 0 ? f : f.substring(0, list);
            if (o.get(key) == null) o.put(key, list < 0 ? "" : new JSONArray());
            String inner = list < 0 ? "" : f.substring(list + 1, f.length() - 1);
            if (inner.isEmpty() || !(o.get(key) instanceof JSONArray)) continue;
            for (Object item : o.getJSONArray(key)) {
                if (item instanceof JSONObject) fill((JSONObject) item, inner);
            }
        }
    }
}
