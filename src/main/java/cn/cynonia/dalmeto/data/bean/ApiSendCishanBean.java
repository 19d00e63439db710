/*
 * Holds one dispatch record in public fields, all set by a single constructor. The record has
 * names, a reason, yanzhi, one pattern's id, desc, styleno and picture, a total amount and a list
 * of DispatchColorInfoBean.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiSendCishanBean {

    public String process_unit_name;
    public String procedure_name;
    public String procedure_note;
    public String reason;
    public String yanzhi;
    public int pattern_id;
    public String pattern_desc;
    public String pattern_styleno;
    public String pattern_pic_main;
    /**
     * Taken as given from the caller; it is not summed from color_infos, so the two can disagree.
     */
    public int total_amount;
    public List<DispatchColorInfoBean> color_infos;

    /**
     * The first five parameters are all Strings and the next three Strings follow pattern_id, so
     * misordered arguments compile silently.
     */
    public ApiSendCishanBean(String process_unit_name, String procedure_name, String procedure_note, String reason, String yanzhi
            , int pattern_id, String pattern_desc, String pattern_styleno, String pattern_pic_main, int total_amount
            , List<DispatchColorInfoBean> color_infos) {
        this.process_unit_name = process_unit_name;
        this.procedure_name = procedure_name;
        this.procedure_note = procedure_note;
        this.reason = reason;
        this.yanzhi = yanzhi;
        this.pattern_id = pattern_id;
        this.pattern_desc = pattern_desc;
        this.pattern_styleno = pattern_styleno;
        this.pattern_pic_main = pattern_pic_main;
        this.total_amount = total_amount;
        this.color_infos = color_infos;
    }
}
