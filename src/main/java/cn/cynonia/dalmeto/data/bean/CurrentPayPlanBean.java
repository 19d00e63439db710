/*
 * Holds plan ids, time Strings, level, plan_type, a String price and remain_days.
 */
package cn.cynonia.dalmeto.data.bean;

public class CurrentPayPlanBean {

    public int id;
    public String updated_at;
    public String created_at;
    public String start_time;
    public String end_time;
    public int level;
    public int plan_type;
    public String plan_price;
    public int remain_days;
}
