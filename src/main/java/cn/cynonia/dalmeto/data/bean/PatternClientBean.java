/*
 * Plain record of one counterpart: type, id, name, phone and an amount.
 */
package cn.cynonia.dalmeto.data.bean;

public class PatternClientBean {

    public int object_type;
    public String object_name;
    public int amount;
    public int object_id;
    public String object_phone;

}
