/*
 * Holds a process unit id, a date-time string, a raw pattern_infos list and a note, all set by one
 * four-argument constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiRanseBackBean {
    /**
     * *染色单位
     */
    public int process_unit_id;
    /**
     * *日期，格式：2017-01-01 00:00:00
     */
    public String datet;
    /**
     * *返工数据
     */
    public List pattern_infos;
    /**
     * 备注说明
     */
    public String note;

    /**
     * Fields are assigned in the same order as the arguments, and the list keeps the caller's
     * reference.
     */
    public ApiRanseBackBean(int process_unit_id, String datet, List pattern_infos, String note) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.pattern_infos = pattern_infos;
        this.note = note;
    }
}
