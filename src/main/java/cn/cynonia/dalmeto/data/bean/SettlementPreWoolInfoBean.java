/*
 * A plain holder for a date range, several weights kept as strings, a loss rate, a delivery
 * amount, and a list of named rates.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SettlementPreWoolInfoBean {

    public String start_date;
    public String end_date;
    public String send_weight;
    public String tuihuo_weight;
    public String rework_weight;
    public String recycle_weight;
    /**
     * loss_rate and each WoolRateBean rate are ints while the weights are strings, so the rates
     * can hold only whole numbers.
     */
    public int loss_rate;
    public int delivery_amount;
    public String receive_weight;
    public String owe_weight;
    public List<WoolRateBean> wool_rates;

    public static class WoolRateBean {

        public String name;
        public int rate;
    }
}
