/*
 * Holds a client settlement request: object id, name and type, start and end date strings, the
 * invoice and tuihuo id lists, a price string and a total amount. All nine fields are set by one
 * constructor in declaration order.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 客户结算
 */
public class ApiClientSettlementBean {
    /**
     * 客户ID(必填)
     */
    public int object_id;
    /**
     * 客户姓名(必填)
     */
    public String object_name;

    /**
     * 传3 客户(必填)
     */
    public int object_type;
    /**
     * 开始日期(必填)
     */
    public String start_date;
    /**
     * 结束日期(必填)
     */
    public String end_date;
    /**
     * 开票数据，出库单id，数组(若存在结算单据才传参数)
     */
    public List<Integer> invoice_ids;
    /**
     * 应付款，自动计算(必填)
     */
    public String total_price;
    /**
     * 退货单，退货ids，数组(若存在结算单据才传参数)
     */
    public List<Integer> tuihuo_ids;
    /**
     * 采购总数量，自动计算(必填)
     */
    public int total_amount;

    /**
     * tuihuo_ids is accepted as a raw List and stored in the List<Integer> field, so its element
     * type is not checked at compile time, unlike invoice_ids.
     */
    public ApiClientSettlementBean(int object_id, String object_name, int object_type, String start_date,
                                   String end_date, List<Integer> invoice_ids, String total_price,
                                   List tuihuo_ids, int total_amount) {
        this.object_id = object_id;
        this.object_name = object_name;
        this.object_type = object_type;
        this.start_date = start_date;
        this.end_date = end_date;
        this.invoice_ids = invoice_ids;
        this.total_price = total_price;
        this.tuihuo_ids = tuihuo_ids;
        this.total_amount = total_amount;
    }
}
