/*
 * A plain history page holding a total and rows. Each row names a process unit by type, id and
 * name, and has a date range.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SalariesHistoryBean {

    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String number;
        public String updated_at;
        public String created_at;
        /**
         * The three process_unit fields are independent values. Nothing here keeps them
         * consistent.
         */
        public int process_unit_type;
        public int process_unit_id;
        public String process_unit_name;
        public String start_date;
        public String end_date;
    }
}
