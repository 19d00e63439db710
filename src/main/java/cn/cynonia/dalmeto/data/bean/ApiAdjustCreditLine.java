/*
 * Wraps one int credit_line, set once by the sole constructor.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiAdjustCreditLine {
    /**
     *  待支付工单，调整金额
     */
    public int credit_line;

    public ApiAdjustCreditLine(int credit_line) {
        this.credit_line = credit_line;
    }
}
