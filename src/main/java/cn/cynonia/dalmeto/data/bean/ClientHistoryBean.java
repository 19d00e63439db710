/*
 * Holds an int total and a page of RowsBean settlement entries.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ClientHistoryBean {


    /**
     * Kept separately from rows, so it need not equal rows.size().
     */
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public int id;
        public String object_name;
        public int object_type;
        public String number;
        public String start_date;
        public String end_date;
        public String created_at;
        public String updated_at;
    }
}
