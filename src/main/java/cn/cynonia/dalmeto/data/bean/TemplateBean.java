/*
 * Holds a page of template rows: a total and a list of rows. Each row describes a style with its
 * manufacturer, per-stage notes, stock limits, sizes, colours, wool colours, several string option
 * lists, pictures, stock infos and last prices per operation. Both classes offer a no-arg
 * constructor for filling fields directly and a constructor that sets many fields in one call.
 * Neither copies the lists it is given, so changing a list afterwards also changes the bean.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class TemplateBean {


    public int total;
    public List<RowsBean> rows;
    /**
     * Leaves total at 0 and rows null.
     */
    public TemplateBean() {
    }

    /**
     * Takes rows before total, the reverse of field declaration order. total is stored as given,
     * not taken from rows.size().
     */
    public TemplateBean(List<RowsBean> rows, int total) {
        this.rows = rows;
        this.total = total;
    }

    public static class RowsBean {

        public int id;
        public int self_p;
        public ManufacturerBean manufacturer;
        public String huahua;
        public String styleno;
        public String description;
        public String needle_t;
        /**
         * is_jianran is an int, not a boolean, so any value is kept as given.
         */
        public int is_jianran;
        public String ranse_wool_t;
        public int s_weight;
        public String pre_loss;
        public String zhipian_note;
        public String ranse_note;
        public String fengpan_note;
        public String houzheng_note;
        public String shipment_note;
        public int safe_stock;
        public int min_safe_stock;
        public String client_number;
        public int stock_count;
        public int status;
        /**
         * sizes and size_options share the element type TemplateSizeBean.SizeOptionsBean but are
         * separate lists that are filled independently.
         */
        public List<TemplateSizeBean.SizeOptionsBean> sizes;
        public List<TemplateSizeBean.SizeOptionsBean> size_options;
        public List<TemplateColorBean> colors;
        public List<WoolColorsBean> wool_colors;
        public List<String> ass_computer_embroidery;
        public List<String> ass_digital_printing;
        public List<String> ass_dakou;
        public List<String> ass_pinsuozhi;
        public List<String> ass_dapaozhu;
        public List<String> ass_chelalian;
        public List<String> ass_chezhangzai;
        public List<String> ass_handwork;
        public List<String> ass_other;
        public List<String> pics;
        public List<String> process_sheets;
        public List<StockInfoBean> stock_infos;
        /**
         * Every last_*_price value is a string and passes through without parsing.
         */
        public String last_chuku_price;
        public String last_kehutuihuo_price;
        public String last_ruku_price;
        public String last_shengchantuihuo_price;
        public String last_shoufengpan_price;
        public String last_shouranse_price;
        public String last_shouzhipian_price;
        public String last_tangyi_price;
        public String last_shouhouzheng_price;

        /**
         * Every field starts at its default: 0 for ints, null for strings, objects and lists.
         */
        public RowsBean() {
        }

        /**
         * Parameter order differs from field order: the nine ass_* lists come before the notes,
         * and pics follows stock_count. Callers must follow this signature, not the field list.
         * huahua, client_number and stock_infos are not parameters, so they stay null.
         */
        public RowsBean(int id, int self_p, ManufacturerBean manufacturer, String styleno, String description, String needle_t, int is_jianran, String ranse_wool_t, int s_weight, String pre_loss, List<String> ass_computer_embroidery, List<String> ass_digital_printing, List<String> ass_dakou, List<String> ass_pinsuozhi, List<String> ass_dapaozhu, List<String> ass_chelalian, List<String> ass_chezhangzai, List<String> ass_handwork, List<String> ass_other, String zhipian_note, String ranse_note, String fengpan_note, String houzheng_note, String shipment_note, int safe_stock, int min_safe_stock, int stock_count, List<String> pics, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateSizeBean.SizeOptionsBean> size_options, List<TemplateColorBean> colors, List<WoolColorsBean> wool_colors, List<String> process_sheets, int status, String last_chuku_price, String last_kehutuihuo_price, String last_ruku_price, String last_shengchantuihuo_price, String last_shoufengpan_price, String last_shouranse_price, String last_shouzhipian_price, String last_tangyi_price, String last_shouhouzheng_price) {
            // Many neighbouring parameters share a type (String, int or List<String>). Swapping
            // two of them still compiles but stores values in the wrong fields, so check names
            // when changing a call.
            this.id = id;
            this.self_p = self_p;
            this.manufacturer = manufacturer;
            this.styleno = styleno;
            this.description = description;
            this.needle_t = needle_t;
            this.is_jianran = is_jianran;
            this.ranse_wool_t = ranse_wool_t;
            this.s_weight = s_weight;
            this.pre_loss = pre_loss;
            this.zhipian_note = zhipian_note;
            this.ranse_note = ranse_note;
            this.fengpan_note = fengpan_note;
            this.houzheng_note = houzheng_note;
            this.shipment_note = shipment_note;
            this.safe_stock = safe_stock;
            this.min_safe_stock = min_safe_stock;
            this.stock_count = stock_count;
            this.sizes = sizes;
            this.size_options = size_options;
            this.colors = colors;
            this.wool_colors = wool_colors;
            this.ass_computer_embroidery = ass_computer_embroidery;
            this.ass_digital_printing = ass_digital_printing;
            this.ass_dakou = ass_dakou;
            this.ass_pinsuozhi = ass_pinsuozhi;
            this.ass_dapaozhu = ass_dapaozhu;
            this.ass_chelalian = ass_chelalian;
            this.ass_chezhangzai = ass_chezhangzai;
            this.ass_handwork = ass_handwork;
            this.ass_other = ass_other;
            this.pics = pics;
            this.process_sheets = process_sheets;
            this.status = status;
            this.last_chuku_price = last_chuku_price;
            this.last_kehutuihuo_price = last_kehutuihuo_price;
            this.last_ruku_price = last_ruku_price;
            this.last_shengchantuihuo_price = last_shengchantuihuo_price;
            this.last_shoufengpan_price = last_shoufengpan_price;
            this.last_shouranse_price = last_shouranse_price;
            this.last_shouzhipian_price = last_shouzhipian_price;
            this.last_tangyi_price = last_tangyi_price;
            this.last_shouhouzheng_price = last_shouhouzheng_price;

        }
    }
}
