/*
 * Holds one settlement's header fields plus two lists of InvoicesBean entries.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ClientSettlementBean {

    public int id;
    public String object_name;
    public String number;
    public int object_id;
    public int object_type;
    public String start_date;
    public String end_date;
    public int total_amount;
    public String total_price;
    public String created_at;
    public String updated_at;
    public List<InvoicesBean> invoices;
    /**
     * Reuses the InvoicesBean type for tuihuos, so the two lists share one shape.
     */
    public List<InvoicesBean> tuihuos;



    public static class InvoicesBean {

        public int id;
        public String number;
        public String datet;
        /**
         * A String here, whereas the outer total_amount is an int.
         */
        public String total_amount;
        public String total_price;
        public String created_at;
        public String updated_at;
        public List<String> pattern_stylenos;
    }

}
