/*
 * One pattern's total amount, plus an amount for each process unit, given by unit id and name.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ProduceUnitStatsBean {

    public String pattern_styleno;
    public String pattern_pic_main;
    public int pattern_id;
    public String pattern_desc;
    public int total_amount;
    public List<ProcessUnitStatsBean> process_unit_stats;

    public static class ProcessUnitStatsBean {

        public int amount;
        public int process_unit_id;
        public String process_unit_name;
    }
}
