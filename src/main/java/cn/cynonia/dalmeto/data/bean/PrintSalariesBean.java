/*
 * Print data with totals, weight, date range, process unit and per-pattern price and weight lines.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PrintSalariesBean {

    public String total_price;
    public String operator_name;
    public String number;
    public int total_number;
    public String updated_at;
    public String total_weight;
    public int process_unit_type;
    public String start_date;
    public String end_date;
    public String created_at;
    public int id;
    public String process_unit_name;
    public int process_unit_id;
    /**
     * PatternInfosBean here resolves to the nested class, which shadows the package-level class of
     * the same name.
     */
    public List<PatternInfosBean> pattern_infos;

    public static class PatternInfosBean {

        public String pattern_styleno;
        public String ranse_wool_t;
        public String price;
        public int total_amount;
        public String total_price;
        public String weight;
    }
}
