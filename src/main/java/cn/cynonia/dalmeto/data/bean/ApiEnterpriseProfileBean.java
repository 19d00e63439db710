/*
 * Holds four enterprise profile strings: contact person, contact phone, enterprise name and
 * address.
 */
package cn.cynonia.dalmeto.data.bean;

/**
 * 修改企业信息
 */
public class ApiEnterpriseProfileBean {
    /**
     * 联系人
     */
    public String contact_man;
    /**
     * 联系人手机
     */
    public String contact_phone;
    /**
     * 企业名称
     */
    public String enterprise_name;
    /**
     * 企业地址
     */
    public String address;

    /**
     * All four arguments are Strings in field order, so a swapped pair still compiles.
     */
    public ApiEnterpriseProfileBean(String contact_man, String contact_phone, String enterprise_name, String address) {
        this.contact_man = contact_man;
        this.contact_phone = contact_phone;
        this.enterprise_name = enterprise_name;
        this.address = address;
    }
}
