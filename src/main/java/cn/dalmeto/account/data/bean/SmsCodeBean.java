/*
 * Holds a single captcha value, kept as a String rather than a number.
 */
package cn.dalmeto.account.data.bean;

public class SmsCodeBean {
    /**
     * captcha : 287679
     */

    public String captcha;
}
