/*
 * Holds a wool settlement for one process unit and pattern: a date range, weights kept as Strings,
 * an int loss_rate and a list of named int rates. One constructor sets every outer field.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiWoolsSettlementBean {

    public String send_weight;
    public String receive_weight;
    public String end_date;
    public String start_date;
    public String owe_weight;
    /**
     * Unlike the weights, this is an int; nothing here derives it from send_weight and
     * receive_weight.
     */
    public int loss_rate;
    public int process_unit_id;
    public int pattern_id;
    public String recycle_weight;
    public List<ApiWoolRatesBean> wool_rates;


    /**
     * @param start_date   结账日期范围-起始日期，格式为 YYYY-MM-DD
     * @param end_date    结账日期范围-截止日期，格式为 YYYY-MM-DD
     */
    public ApiWoolsSettlementBean(int process_unit_id,int pattern_id, String start_date, String end_date, String send_weight,
                                  String receive_weight,String recycle_weight,String owe_weight,
                                  int loss_rate,List<ApiWoolRatesBean> wool_rates) {
        // The four weight parameters are adjacent Strings in the order send, receive, recycle,
        // owe, so swapping any two compiles silently. Nothing checks that the weights add up.
        this.process_unit_id = process_unit_id;
        this.pattern_id = pattern_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.send_weight = send_weight;
        this.receive_weight = receive_weight;
        this.recycle_weight = recycle_weight;
        this.owe_weight = owe_weight;
        this.loss_rate = loss_rate;
        this.wool_rates = wool_rates;
    }

    /**
     * Has no constructor, so rate starts at 0 and name at null until they are assigned directly.
     */
    public static class ApiWoolRatesBean {

        public int rate;
        public String name;
    }
}
