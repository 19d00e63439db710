/*
 * Holds six profile Strings set by one constructor in declaration order.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiUserProfileBean {
    public String name;
    public String address;
    public String avatar;
    public String contact_man;
    public String contact_phone;
    public String enterprise_name;

    /**
     * All six parameters are Strings, so argument order is not checked at compile time.
     */
    public ApiUserProfileBean(String name, String address, String avatar,
                              String contact_man, String contact_phone, String enterprise_name) {
        this.name = name;
        this.address = address;
        this.avatar = avatar;
        this.contact_man = contact_man;
        this.contact_phone = contact_phone;
        this.enterprise_name = enterprise_name;
    }
}
