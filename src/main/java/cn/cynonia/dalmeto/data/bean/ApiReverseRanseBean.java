/*
 * Holds a process unit id, date, pattern list, finished_product count and note in public fields,
 * all set by one constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiReverseRanseBean {


    public int process_unit_id;
    public int finished_product;
    public String datet;
    public List<PatternInfosBean> pattern_infos;
    public String note;

    /**
     * The parameter order differs from the field order: finished_product comes after pattern_infos
     * and before note.
     */
    public ApiReverseRanseBean(int process_unit_id, String datet,
                               List<PatternInfosBean> pattern_infos, int finished_product,
                               String note) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.pattern_infos = pattern_infos;
        this.finished_product = finished_product;
        this.note = note;
    }
}
