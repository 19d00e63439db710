/*
 * Holds a process unit id, date, raw pattern list and note, all set by one constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiZhipianBackBean {

    public int process_unit_id;
    public String datet;
    /**
     * A raw List, so element types are not checked at compile time.
     */
    public List pattern_infos;
    public String note;

    public ApiZhipianBackBean(int process_unit_id, String datet, List pattern_infos, String note) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.pattern_infos = pattern_infos;
        this.note = note;
    }
}
