/*
 * Request body that getSmsCode uploads, holding phone and type exactly as passed.
 */
package cn.dalmeto.account.data.bean;

/**
 * @name：ApiSmsCodeBean
 * @desc：短信接口实体类
 */
public class ApiSmsCodeBean {
    public String phone;
    public String type;

    public ApiSmsCodeBean(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
