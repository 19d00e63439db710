/*
 * Plain holder for a factory record, set field by field; the credit line and timestamps stay as
 * strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class FactoryBean {

    public int id;
    public String name;
    public String address;
    public String phone;
    public String credit_line;
    public String created_at;
    public String updated_at;
    public List<String> extra_phones;

}
