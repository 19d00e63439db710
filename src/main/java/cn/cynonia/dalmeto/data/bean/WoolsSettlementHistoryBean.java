/*
 * Holder for a list of wool settlement records: total is a count and rows holds the records
 * themselves. RowsBean keeps identifiers, type, dates and pattern and unit descriptions, with only
 * id and the two unit fields as ints. There is no logic; the fields are filled and read directly.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class WoolsSettlementHistoryBean {
    /**
     * total : 34
     * rows : [{"id":15,"number":"DD20180116134439","pattern_id":41,"start_date":"2018-01-16",
     * "created_at":"2018-01-16 21:44:40","updated_at":"2018-01-16 21:44:41","delivery_amount":0,
     * "pattern_styleno":"1111",
     * "pattern_desc":"1111111","process_unit_id":0,"process_unit_type":2,
     * "end_date":"2018-01-16","send_value":"1.000","recycle_value":"0.500","owe_weight":null,
     * "loss_rate":3,"wool_rates":[{"name":"because","rate":"2"}]}]
     */

    public int total;
    /**
     * Holds the returned records. Its size need not equal total, which is a separate number.
     */
    public List<RowsBean> rows;

    /**
     * One settlement record. pattern_id is typed as a String here, while the two unit fields are
     * ints.
     */
    public static class RowsBean {
        /**
         * id : 15
         * number : DD20180116134439
         * pattern_id : 41
         * start_date : 2018-01-16
         * created_at : 2018-01-16 21:44:40
         * updated_at : 2018-01-16 21:44:41
         * pattern_styleno : 1111
         * pattern_desc : 1111111
         * process_unit_id : 0
         * process_unit_type : 2
         * end_date : 2018-01-16
         */

        public int id;
        public String pattern_id;
        public int process_unit_id;
        public int process_unit_type;
        public String number;
        public String start_date;
        public String created_at;
        public String updated_at;
        public String pattern_pic_main;
        public String pattern_styleno;
        public String pattern_desc;
        public String process_unit_name;
        public String end_date;
    }
}
