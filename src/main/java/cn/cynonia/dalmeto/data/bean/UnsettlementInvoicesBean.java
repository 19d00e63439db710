/*
 * Groups records for a date range into three lists, tuihuos, zhipianreworks and rows, alongside a
 * total; the three nested record types share the same core fields.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class UnsettlementInvoicesBean {

    /**
     * Dates are kept as strings; start_date and end_date are not parsed or compared here.
     */
    public RangeDate range_date;
    public int total;
    public List<TuiHuosBean> tuihuos;
    public List<ZhipianReworkBean> zhipianreworks;
    public List<RowsBean> rows;

    public static class RangeDate {

        public String start_date;
        public String end_date;
    }

    public static class TuiHuosBean {

        public int id;
        public String number;
        public String datet;
        public int total_amount;
        public String total_price;
        public String created_at;
        public String updated_at;
        public List<String> pattern_stylenos;
    }

    public static class ZhipianReworkBean {

        public int id;
        public String number;
        public String datet;
        public int total_amount;
        public String total_price;
        public String created_at;
        public String updated_at;
        public List<String> pattern_stylenos;
    }

    public static class RowsBean {

        public int id;
        public String number;
        public String datet;
        /**
         * Defaults to 1 when the source does not set it, and is_tuihuo defaults to false; nothing
         * here ties the two together.
         */
        public int type = 1;
        public int total_amount;
        public String total_price;
        public String created_at;
        public String updated_at;
        public List<String> pattern_stylenos;
        public boolean is_tuihuo;
    }

}
