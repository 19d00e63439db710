/*
 * One wage settlement record for a process unit, covering start_date to end_date, with its total
 * price and the invoices it includes. Prices and dates stay strings and are not parsed here.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class WageSettlementBean {

    public int id;
    public String number;
    public int process_unit_id;
    public int process_unit_type;
    public String process_unit_name;
    public String total_price;
    public String start_date;
    public String end_date;
    public String created_at;
    public String updated_at;
    public List<InvoicesBean> invoices;

    public static class InvoicesBean {

        public int id;
        public String number;
        public String datet;
        public String total_price;
        public String created_at;
        public String updated_at;
        public List<String> pattern_stylenos;
    }
}
