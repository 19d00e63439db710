/*
 * Print data for one record: totals, operator, date range, counterpart and per-pattern lines.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PrintRukuBean {

    public String total_price;
    public String operator_name;
    public String number;
    public int total_number;
    public String start_date;
    public String end_date;
    public int id;
    public int object_type;
    public String object_name;
    public int object_id;
    /**
     * Inside this class, PatternInfosBean means the nested four-field class below, not the
     * package-level Parcelable one.
     */
    public List<PatternInfosBean> pattern_infos;

    public static class PatternInfosBean {

        public String pattern_styleno;
        public String price;
        public int total_amount;
        public String total_price;
    }
}
