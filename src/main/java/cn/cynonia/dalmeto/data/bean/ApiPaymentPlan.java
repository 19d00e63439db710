/*
 * Holds a payment request: a gateway type string, an int plan_type and three amount strings.
 */
package cn.cynonia.dalmeto.data.bean;

/**
 * 购买云仓库服务
 */
public class ApiPaymentPlan {
    /**
     * *结算网关类型,alipay支付宝,wechat_pay微信,app, account_amount账户
     */
    public String gateway_type;
    /**
     * 套餐类型，1：1个月，3：3个月，6：6个月，12：一年
     */
    public int plan_type;
    /**
     * 总金额
     */
    public String total_amount;
    /**
     * 支付金额
     */
    public String pay_amount;
    /**
     * 折扣金额
     */
    public String discount_amount;

    /**
     * The amounts stay Strings and are not linked here: pay_amount is not computed from
     * total_amount and discount_amount, so the caller supplies all three.
     */
    public ApiPaymentPlan(String gateway_type, int plan_type, String total_amount, String pay_amount, String discount_amount) {
        this.gateway_type = gateway_type;
        this.plan_type = plan_type;
        this.total_amount = total_amount;
        this.pay_amount = pay_amount;
        this.discount_amount = discount_amount;
    }
}
