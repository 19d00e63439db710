/*
 * A plain history page holding a total and a list of rows. total is its own field and is never
 * computed from rows.size().
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class RukuHistoryBean {


    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String number;
        public String updated_at;
        public String created_at;
        /**
         * object_type, object_id and object_name sit side by side as plain values. Nothing here
         * checks that they agree.
         */
        public int object_type;
        public int object_id;
        public String object_name;
        public String start_date;
        public String end_date;
    }
}
