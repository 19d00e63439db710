/*
 * Holds a client's id, contact details, credit_line, timestamps and a list of extra phone Strings.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ClientBean {


    public int id;
    public String name;
    public String phone;
    public String address;
    public int credit_line;
    public String created_at;
    public String updated_at;
    public List<String> extra_phones;
}
