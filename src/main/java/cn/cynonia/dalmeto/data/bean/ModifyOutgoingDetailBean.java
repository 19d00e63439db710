/*
 * Flat record for one outgoing detail: pattern, source and destination size, color, total amount,
 * status and operator, with ids as ints and names, dates and numbers as strings.
 */
package cn.cynonia.dalmeto.data.bean;

public class ModifyOutgoingDetailBean {

    public int pattern_id;
    public int src_size_id;
    public String datet;
    public String src_size_name;
    public String dest_size_name;
    public String color_name;
    public int total_amount;
    public int id;
    public int dest_size_id;
    public String note;
    public int status;
    public int color_id;
    public String created_at;
    public String updated_at;
    public String pattern_desc;
    public String operator_name;
    public String pattern_styleno;
    public String pattern_pic_main;
    public String number;
}
