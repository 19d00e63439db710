/*
 * A plain holder for one settlement: header fields, an object reference, a date range, totals, and
 * a list of invoice entries. Each invoice carries its own number, date, price and style numbers.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class RukuSettlementBean {

    public int id;
    public String number;
    public String updated_at;
    public String created_at;
    public int object_type;
    public int object_id;
    public String object_name;
    public String start_date;
    public String end_date;
    /**
     * total_amount and total_price are stored as given and are not summed from invoices. Prices
     * stay text.
     */
    public int total_amount;
    public String total_price;
    public List<InvoicesBean> invoices;

    public static class InvoicesBean {

        public int id;
        public String number;
        public String datet;
        public String total_price;
        public String updated_at;
        public String created_at;
        public List<String> pattern_stylenos;
    }
}
