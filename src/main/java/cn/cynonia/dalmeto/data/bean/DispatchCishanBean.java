/*
 * Holds one dispatch record: ids, names, prices as Strings, amounts, pattern details and a list of
 * DispatchColorInfoBean.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class DispatchCishanBean {

    public int id;
    public String number;
    public int operator_id;
    public String process_unit_name;
    public String operator_name;
    public String procedure_name;
    public String procedure_note;
    /**
     * price and total_price are Strings while total_amount is an int; nothing here ties them
     * together.
     */
    public String price;
    public int total_amount;
    public String total_price;
    public String weight;
    public String reason;
    public String updated_at;
    public String yanzhi;
    public String pattern_desc;
    public String pattern_styleno;
    public String pattern_pic_main;
    public int pattern_id;
    public List<DispatchColorInfoBean> color_infos;

}
