/*
 * Holds a partner's name, phone, extra phones, address and credit line, all set together by one
 * constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 添加客户/加工商
 */
public class ApiAddPartnersBean {
    /**
     * 客户企业名称
     */
    public String name;
    /**
     * 电话
     */
    public String phone;
    /**
     * 其他电话，数组
     */
    public List<String> extra_phones;
    /**
     * 客户地址
     */
    public String address;
    /**
     * 信用额度，默认为0
     */
    public String credit_line;

    /**
     * No no-argument constructor exists, so every instance comes through this one; extra_phones
     * keeps the same list reference the caller passed.
     */
    public ApiAddPartnersBean(String name, String phone, List<String> extra_phones, String address, String credit_line) {
        this.name = name;
        this.phone = phone;
        this.extra_phones = extra_phones;
        this.address = address;
        this.credit_line = credit_line;

    }
}
