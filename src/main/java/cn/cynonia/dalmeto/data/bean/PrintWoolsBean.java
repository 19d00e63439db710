/*
 * Print data for one pattern and process unit: sent, received, recycled and owed weights as
 * strings, a date range, a delivery amount and wool lines.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PrintWoolsBean {

    public String pattern_pic_main;
    public String receive_weight;
    public String operator_name;
    public String number;
    public String pattern_styleno;
    public String start_date;
    public String end_date;
    public String owe_weight;
    public String created_at;
    public String pattern_desc;
    public String recycle_weight;
    public int id;
    public String updated_at;
    public int process_unit_id;
    public String send_weight;
    public int delivery_amount;
    public String process_unit_name;
    public int pattern_id;
    /**
     * loss_rate is held as an int, while the weights are Strings.
     */
    public int loss_rate;
    public List<WoolInfosBean> wool_infos;

    public static class WoolInfosBean {

        public String weight;
        public String name;
    }
}
