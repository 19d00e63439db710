/*
 * Collects the fields for adding a template when no manufacturer id is sent: self-production flag,
 * factory name, pictures, style number, needle and dyeing settings, sizes and colors, auxiliary
 * process lists, quality notes and stock levels. Its 31-argument constructor fills each field from
 * the argument at the same position. The field set matches ApiAddTemplateBean exactly, minus
 * manufacturer_id.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiAddTemplateNoManufacturerBean {
    /**
     * 是否自产，0：非自产，1：自产
     */
    public int self_p;
    /**
     * Without a manufacturer_id, this string is the only factory reference this class carries.
     */
    public String factory_name;

    /**
     * 图片数组
     */
    public List pics;
    /**
     * #款号
     */
    public String styleno;
    /**
     * #版单描述
     */
    public String description;
    /**
     * #捆数使用的针数s/千转
     */
    public String needle_t;
    /**
     * #数量尺码是否间染 0:没有渐染；1：有渐染
     */
    public int is_jianran;
    /**
     * #环锭纺线不渐染的针数
     */
    public String ranse_wool_t;

    /**
     * #预设尺码
     */
    public List sizes;
    /**
     * #选择尺码
     */
    public List size_options;
    /**
     * #选择颜色
     */
    public List colors;
    /**
     * #添加颜色
     */
    public List wool_colors;
    /**
     * #出厂单件装数
     */
    public int s_weight;
    /**
     * #预设损耗百分比
     */
    public String pre_loss;
    /**
     * 辅助工艺-电脑绣花，数组
     */
    public List<String> ass_computer_embroidery;
    /**
     * 辅助工艺-数码印花，数组
     */
    public List<String> ass_digital_printing;
    /**
     * 辅助工艺-大扣数组
     */
    public List<String> ass_dakou;
    /**
     * 辅助工艺-扁花数组
     */
    public List<String> ass_pinsuozhi;
    /**
     * 辅助工艺-大跑珠数组
     */
    public List<String> ass_dapaozhu;
    /**
     * 辅助工艺-车辣烟数组
     */
    public List<String> ass_chelalian;
    /**
     * 辅助工艺-车仔仔数组
     */
    public List<String> ass_chezhangzai;
    /**
     * 辅助工艺-手工数组
     */
    public List<String> ass_handwork;
    /**
     * 辅助工艺-其它数组
     */
    public List<String> ass_other;
    /**
     * #工艺单，数组
     * 多层样品单描述+多层样品单图片
     */
    public List process_sheets;
    /**
     * #制片质检要求
     */
    public String zhipian_note;
    /**
     * #封盘条码质检要求
     */
    public String fengpan_note;
    /**
     * #染色质检要求
     */
    public String ranse_note;
    /**
     * #尾扎质检要求
     */
    public String houzheng_note;
    /**
     * #出货质检要求
     */
    public String shipment_note;
    /**
     * #预设安全库存
     */
    public int safe_stock;
    /**
     * 预设最小库存
     */
    public int min_safe_stock;

    /**
     * Parameter order follows field declaration order, with factory_name directly followed by
     * pics; adjacent arguments of the same type, such as the List<String> run, compile even when
     * swapped.
     */
    public ApiAddTemplateNoManufacturerBean(int self_p, String factory_name, List pics, String styleno,
                                            String description, String needle_t, int is_jianran, String ranse_wool_t,
                                            List sizes, List size_options, List colors, List wool_colors,
                                            int s_weight, String pre_loss, List<String> ass_computer_embroidery,
                                            List<String> ass_digital_printing, List<String> ass_dakou, List<String> ass_pinsuozhi,
                                            List<String> ass_dapaozhu, List<String> ass_chelalian, List<String> ass_chezhangzai,
                                            List<String> ass_handwork, List<String> ass_other, List process_sheets, String zhipian_note,
                                            String fengpan_note, String ranse_note, String houzheng_note, String shipment_note,
                                            int safe_stock, int min_safe_stock) {
        this.self_p = self_p;
        // factory_name is assigned right after self_p; no numeric id sits between them here.
        this.factory_name = factory_name;
        // The raw Lists (pics, sizes, size_options, colors, wool_colors, process_sheets) accept
        // any element type without compile-time checks.
        this.pics = pics;
        this.styleno = styleno;
        this.description = description;
        this.needle_t = needle_t;
        // is_jianran takes whatever int is passed, even though its doc lists only 0 and 1.
        this.is_jianran = is_jianran;
        this.ranse_wool_t = ranse_wool_t;
        this.sizes = sizes;
        this.size_options = size_options;
        this.colors = colors;
        this.wool_colors = wool_colors;
        this.s_weight = s_weight;
        // The loss value stays a String, with no conversion or bounds check.
        this.pre_loss = pre_loss;
        // Each auxiliary list from here to ass_other is stored by reference, not copied.
        this.ass_computer_embroidery = ass_computer_embroidery;
        this.ass_digital_printing = ass_digital_printing;
        this.ass_dakou = ass_dakou;
        this.ass_pinsuozhi = ass_pinsuozhi;
        this.ass_dapaozhu = ass_dapaozhu;
        this.ass_chelalian = ass_chelalian;
        this.ass_chezhangzai = ass_chezhangzai;
        this.ass_handwork = ass_handwork;
        this.ass_other = ass_other;
        this.process_sheets = process_sheets;
        // The quality-note strings are copied as given, so null values pass through unchanged.
        this.zhipian_note = zhipian_note;
        this.fengpan_note = fengpan_note;
        this.ranse_note = ranse_note;
        this.houzheng_note = houzheng_note;
        this.shipment_note = shipment_note;
        // The two stock ints are taken separately from their arguments, and their relation is not
        // checked.
        this.safe_stock = safe_stock;
        this.min_safe_stock = min_safe_stock;
    }
}
