/*
 * Flat holder of order and signing fields, all kept as strings.
 */
package cn.cynonia.dalmeto.data.bean;

public class PaymentBean {

    public String order_string;
    public String order_no;
    public String order_status;
    public String trade_type;
    public String appid;
    public String noncestr;
    public String mch_id;
    public String prepayid;
    public String sign;
    public String partnerid;
    public String timestamp;
    /**
     * Named package_ because package is a Java keyword and cannot be used as a field name.
     */
    public String package_;
}
