/*
 * Holds a printer deposit payment: gateway type, total amount, and the receiver's name, two phones
 * and address, all Strings set by one constructor.
 */
package cn.cynonia.dalmeto.data.bean;

/**
 * 购买云打印机
 */
public class ApiPrinterDepositBean {
    /**
     * *结算网关类型,alipay支付宝,wechat_pay微信,app, account_amount账户
     */
    public String gateway_type;
    /**
     * 总金额
     */
    public String total_amount;
    /**
     * *收货人姓名
     */
    public String receiver_name;
    /**
     * *收货人手机号
     */
    public String receiver_phone;
    /**
     * 收货人其他手机号
     */
    public String receiver_second_phone;
    /**
     * *收货人地址
     */
    public String receiver_address;

    /**
     * Six String arguments in a row mean any swap still compiles; receiver_second_phone follows
     * receiver_phone and is stored even when null, since nothing here checks it.
     */
    public ApiPrinterDepositBean(String gateway_type, String total_amount,
                                 String receiver_name, String receiver_phone, String receiver_second_phone,
                                 String receiver_address) {
        this.gateway_type = gateway_type;
        this.total_amount = total_amount;
        this.receiver_name = receiver_name;
        this.receiver_phone = receiver_phone;
        this.receiver_second_phone = receiver_second_phone;
        this.receiver_address = receiver_address;
    }
}
