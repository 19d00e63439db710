/*
 * Serializable snapshot of a template being saved, gathering scalar settings with lists of
 * strings, wool colors, colors, sizes and stock info. Its sizes use the Serializable
 * SizeOptionsBeanS from TemplateSizeBeanS rather than the Parcelable TemplateSizeBean types. Java
 * serialization of the whole object succeeds only while every non-null nested object is itself
 * Serializable.
 */
package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;
import java.util.List;

public class TemplateSaveBean implements Serializable {

    public int id;
    public String styleno;
    public String description;
    public String huahua;
    public String factory_name;
    public int stock_count;
    public String fengpan_note;
    public String zhipian_note;
    public String houzheng_note;
    public String shipment_note;
    public int is_jianran;
    public String pre_loss;
    public int min_safe_stock;
    public int safe_stock;
    public int s_weight;
    public String ranse_note;
    public String ranse_wool_t;
    public String needle_t;
    public int self_p;
    public ManufacturerBean manufacturer;
    public List<String> ass_handwork;
    public List<String> ass_computer_embroidery;
    public List<String> ass_digital_printing;
    public List<String> ass_dapaozhu;
    public List<String> ass_pinsuozhi;
    public List<String> ass_dakou;
    public List<String> ass_chelalian;
    public List<String> ass_chezhangzai;
    public List<String> ass_other;
    public List<String> pics;
    public List<String> process_sheets;
    public List<WoolColorsBeanS> wool_colors;
    public List<TemplateColorBeanS> colors;
    /**
     * Both size lists use the same SizeOptionsBeanS element type, so entries can move between them
     * without conversion.
     */
    public List<TemplateSizeBeanS.SizeOptionsBeanS> size_options;
    public List<TemplateSizeBeanS.SizeOptionsBeanS> sizes;
    public List<StockInfoBean> stock_infos;
    public String client_number;
}
