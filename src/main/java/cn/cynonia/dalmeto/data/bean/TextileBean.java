/*
 * A list result that pairs a total count with its rows; each RowsBean carries a style, counts, a
 * manufacturer and timestamps kept as strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class TextileBean {

    public int total;
    public List<RowsBean> rows;

    public TextileBean() {

    }

    /**
     * Note the argument order: rows first, then total. total is stored as given and is not checked
     * against rows.size().
     */
    public TextileBean(List<RowsBean> rows,int total) {
        this.rows=rows;
        this.total=total;
    }

    public static class RowsBean {
        public int id;
        public String styleno;
        public String pic_main;
        public String description;
        public int stock_count;
        public int self_p;
        public int sell_count;
        public int produce_count;
        public ManufacturerBean manufacturer;
        public int unread_num;
        public String created_at;
        public String updated_at;
        public String changed_at;
        public int is_top;
    }


}
