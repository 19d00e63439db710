/*
 * Holds one edit to an outgoing pattern entry: the date and note; the pattern's id, description,
 * styleno, main picture and total amount; a color; and a source and a destination size, each given
 * as an id plus a name.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiOutgoingModifyBean {
    /**
     * *日期，格式：2017-01-01 00:00:00
     */
    public String datet;
    /**
     * 备注
     */
    public String note;
    /**
     * *样板在工单_id
     */
    public int pattern_id;
    /**
     * 样板备注
     */
    public String pattern_desc;
    /**
     * *样板款号
     */
    public String pattern_styleno;
    /**
     * 样板图片地址
     */
    public String pattern_pic_main;
    /**
     * *样板总数量
     */
    public int total_amount;
    /**
     * *颜色id
     */
    public int color_id;
    /**
     * *颜色名称
     */
    public String color_name;
    /**
     * *修改前调整的尺码id
     */
    public int src_size_id;
    /**
     * *修改前调整的尺码名称
     */
    public String src_size_name;
    /**
     * *修改后调整的尺码id
     */
    public int dest_size_id;
    /**
     * *修改后调整的尺码名称
     */
    public String dest_size_name;

    /**
     * Thirteen arguments fill thirteen fields in declaration order; the size values come last, as
     * source id, source name, destination id, destination name.
     */
    public ApiOutgoingModifyBean(String datet, String note, int pattern_id, String pattern_desc, String pattern_styleno,
                                 String pattern_pic_main, int total_amount, int color_id, String color_name,
                                 int src_size_id, String src_size_name, int dest_size_id, String dest_size_name) {
        this.datet = datet;
        this.note = note;
        this.pattern_id = pattern_id;
        this.pattern_desc = pattern_desc;
        this.pattern_styleno = pattern_styleno;
        this.pattern_pic_main = pattern_pic_main;
        this.total_amount = total_amount;
        this.color_id = color_id;
        this.color_name = color_name;
        // Each size carries both an id and a name, and this class never derives one from the
        // other, so the caller must pass matching pairs.
        this.src_size_id = src_size_id;
        this.src_size_name = src_size_name;
        this.dest_size_id = dest_size_id;
        this.dest_size_name = dest_size_name;
    }
}
