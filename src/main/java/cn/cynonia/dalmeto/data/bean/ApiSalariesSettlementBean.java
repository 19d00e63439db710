/*
 * Holds a settlement request for one process unit: a name, type, date range, invoice and
 * zhipianrework id lists, and a total amount and price, all set by one constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiSalariesSettlementBean {


    public String process_unit_name;
    public int process_unit_id;
    public int process_unit_type;
    public String end_date;
    public String start_date;
    /**
     * An int count, whereas total_price is a String, so the two are carried separately and nothing
     * here checks them against each other.
     */
    public int total_amount;
    public String total_price;
    public List<Integer> invoice_ids;
    public List<Integer> zhipianrework_ids;

    /**
     * @param process_unit_name 公司/个人名称
     * @param process_unit_type  类型,1=公司,2=个人
     * @param start_date   结账日期范围-起始日期，格式为 YYYY-MM-DD
     * @param end_date    结账日期范围-截止日期，格式为 YYYY-MM-DD
     * @param total_amount 结账总数目
     * @param total_price  应结账金额
     */
    public ApiSalariesSettlementBean(int process_unit_id, String process_unit_name, int process_unit_type, String start_date, String end_date, List<Integer> invoice_ids, List<Integer> zhipianrework_ids, String total_price, int total_amount) {
        // Both id lists are stored as given, with no copy and no null check.
        this.process_unit_id = process_unit_id;
        this.process_unit_name = process_unit_name;
        this.process_unit_type = process_unit_type;
        // start_date and end_date are both Strings, so swapping them in a call still compiles and
        // is not caught.
        this.start_date = start_date;
        this.end_date = end_date;
        this.invoice_ids = invoice_ids;
        this.zhipianrework_ids = zhipianrework_ids;
        // The parameters take total_price before total_amount; because one is a String and the
        // other an int, swapping them does not compile.
        this.total_price = total_price;
        this.total_amount = total_amount;
    }
}
