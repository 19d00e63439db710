/*
 * Holds a process unit id, date, optional note and pattern list, set through two constructors.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiSendUnitBean {

    public int process_unit_id;
    public String datet;
    public String note;
    public List<PatternInfosBean> pattern_infos;


    public ApiSendUnitBean(int process_unit_id, String datet, String note, List<PatternInfosBean> pattern_infos) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
    }

    /**
     * Omits note, so it stays null.
     */
    public ApiSendUnitBean(int process_unit_id, String datet, List<PatternInfosBean> pattern_infos) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.pattern_infos = pattern_infos;
    }
}
