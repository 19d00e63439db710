/*
 * Pairs a pattern id with a process unit id.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiPatternWanjieBean {
    /**
     * *样板id
     */
    public int pattern_id;
    /**
     * *分发单位id
     */
    public int process_unit_id;

    /**
     * pattern_id comes first; both are ints, so swapped arguments still compile.
     */
    public ApiPatternWanjieBean(int pattern_id, int process_unit_id) {
        this.pattern_id = pattern_id;
        this.process_unit_id = process_unit_id;
    }
}
