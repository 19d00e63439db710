/*
 * Holds a process unit id, date, note, pattern list and optional extras in public fields set
 * through five constructors. Each constructor fills a different subset, so the fields it skips
 * keep their defaults: 0 for fantang and null for the Strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiReceiveUnitBean {

    public int process_unit_id;
    /**
     * Only the last constructor sets fantang; every other overload leaves it at 0.
     */
    public int fantang;
    public String datet;
    public String note;
    /**
     * Set only by the first two constructors; the three others leave yanzhi null.
     */
    public String yanzhi;
    public List<PatternInfosBean> pattern_infos;
    /**
     * Left null by the second and fourth constructors, which take no price.
     */
    public String total_price;


    public ApiReceiveUnitBean(int process_unit_id, String yanzhi, String datet, String note,
                              List<PatternInfosBean> pattern_infos, String total_price) {
        this.process_unit_id = process_unit_id;
        this.yanzhi = yanzhi;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
        this.total_price = total_price;
    }

    /**
     * Overloads are picked by arity and types. For example, (1, "a", "b", "c", list) lands here
     * with yanzhi "a", while (1, "a", "b", list) lands in the fourth constructor with datet "a"
     * and note "b". Dropping yanzhi from a call therefore shifts the meaning of every String after
     * it.
     */
    public ApiReceiveUnitBean(int process_unit_id, String yanzhi, String datet, String note,
                              List<PatternInfosBean> pattern_infos) {
        this.process_unit_id = process_unit_id;
        this.yanzhi = yanzhi;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
    }

    public ApiReceiveUnitBean(int process_unit_id, String datet, String note,
                              List<PatternInfosBean> pattern_infos, String total_price) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
        this.total_price = total_price;
    }

    public ApiReceiveUnitBean(int process_unit_id, String datet, String note,
                              List<PatternInfosBean> pattern_infos) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
    }

    /**
     * Differs from the first constructor only in an int second argument, so passing an int instead
     * of a String switches from setting yanzhi to setting fantang.
     */
    public ApiReceiveUnitBean(int process_unit_id, int fantang, String datet, String note, List<PatternInfosBean> pattern_infos, String total_price) {
        this.process_unit_id = process_unit_id;
        this.fantang = fantang;
        this.datet = datet;
        this.note = note;
        this.pattern_infos = pattern_infos;
        this.total_price = total_price;
    }
}
