/*
 * Holds a client's name, phone, extra phones, address and credit line, all set by one constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 新增客户
 */
public class ApiClientBean {
    /**
     * *客户企业名称
     */
    public String name;
    /**
     * *电话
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
    public int credit_line;

    /**
     * credit_line is an int here, while ApiAddPartnersBean carries a field of the same name as a
     * String.
     */
    public ApiClientBean(String name, String phone, List<String> extra_phones, String address, int credit_line) {
        this.name = name;
        this.phone = phone;
        this.extra_phones = extra_phones;
        this.address = address;
        this.credit_line = credit_line;

    }
}
