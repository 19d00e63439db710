/*
 * Holds a process unit id, date, note, one pattern's id, desc, styleno and main picture, and a
 * list of DispatchWoolInfoBean. One constructor sets every field in declaration order.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiSendBackWoolBean {

    public int process_unit_id;
    public String datet;
    public String note;
    public int pattern_id;
    public String pattern_desc;
    public String pattern_styleno;
    /**
     * pattern_desc, pattern_styleno and pattern_pic_main are adjacent String parameters, so
     * passing them in the wrong order compiles without error.
     */
    public String pattern_pic_main;
    public List<DispatchWoolInfoBean> wool_infos;

    public ApiSendBackWoolBean(int process_unit_id, String datet, String note,
                               int pattern_id, String pattern_desc, String pattern_styleno,
                               String pattern_pic_main, List<DispatchWoolInfoBean> wool_infos) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.note = note;
        this.pattern_id = pattern_id;
        this.pattern_desc = pattern_desc;
        this.pattern_styleno = pattern_styleno;
        this.pattern_pic_main = pattern_pic_main;
        this.wool_infos = wool_infos;
    }
}
