package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * object_id and object_type are both int, and start_date and end_date are both String. A swap
 * inside either pair still compiles. The constructor takes start_date before end_date, even though
 * the fields declare end_date first.
 */
public class ApiRukuSettlementBean {


    public String object_name;
    public int object_id;
    public int object_type;
    public String end_date;
    public String start_date;
    public int total_amount;
    public String total_price;
    public List<Integer> invoice_ids;
    public List<Integer> tuihuo_ids;

    /**
     * @param object_id    客户的 ID
     * @param object_name 公司/个人名称
     * @param object_type  类型,1=公司,2=个人
     * @param start_date   结账日期范围-起始日期，格式为 YYYY-MM-DD
     * @param end_date    结账日期范围-截止日期，格式为 YYYY-MM-DD
     * @param invoice_ids 包含的入库单id列表
     * @param tuihuo_ids  包含的退货单id列表
     * @param total_amount 结账总数目
     * @param total_price  应结账金额
     */
    public ApiRukuSettlementBean(int object_id, String object_name, int object_type, String start_date, String end_date, List<Integer> invoice_ids, List<Integer> tuihuo_ids, String total_price, int total_amount) {
        // total_price, a string amount, comes before total_amount, an int count. invoice_ids and
        // tuihuo_ids share one type, so swapping them compiles silently.
        this.object_id = object_id;
        this.object_name = object_name;
        this.object_type = object_type;
        this.start_date = start_date;
        this.end_date = end_date;
        this.invoice_ids = invoice_ids;
        this.tuihuo_ids = tuihuo_ids;
        this.total_price = total_price;
        this.total_amount = total_amount;
    }
}
