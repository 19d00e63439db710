/*
 * A plain holder for one settlement against a process unit: header, date range, totals, and a list
 * of invoices. Each invoice has its own price and style numbers.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SalariesSettlementBean {

    public int id;
    public String number;
    public String updated_at;
    public String created_at;
    public int process_unit_type;
    public int process_unit_id;
    public String process_unit_name;
    public String start_date;
    public String end_date;
    /**
     * The totals are stored as given, not derived from invoices. total_price is text, not a
     * number.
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
