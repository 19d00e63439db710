/*
 * Plain holder for one wool settlement's detail: identifiers, dates, pattern and unit info,
 * weights as strings, a loss rate, a delivery amount and a typed list of wool rates. The fields
 * are public and have no logic, so whatever fills them sets them directly.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class WoolsSettlementDetailBean {
    //    "id":ID,
    //    "number":"编号",
    //    "pattern_id":"款式ID",
    //    "start_date":"开始时间",
    //    "created_at":"创建时间",
    //    "updated_at":"更新时间",
    //    "pattern_pic_main":"主款式图",
    //    "pattern_styleno":"款号",
    //    "pattern_desc":"款式描述",
    //    "process_unit_id":"加工单位ID",
    //    "process_unit_name":"加工单位名称",
    //    "delivery_amount":发货数量
    //    "end_date":"交货时间",
    //    "send_weight":"已发出重量(kg)",
    //    "recycle_weight":"已回收重量(kg)",
    //    "receive_weight":"待收货重量",
    //    "owe_weight":"待交货重量",
    //    "loss_rate":"预室损耗(%)"
    //    "wool_rates":[
    //            {
    //        "name":"纱1名称",
    //        "rate":"比例"
    //    },
    public int id;
    public int pattern_id, process_unit_id, loss_rate, delivery_amount;
    public String number, start_date, created_at, updated_at, pattern_pic_main, pattern_styleno,
            pattern_desc, process_unit_name, end_date, send_weight, recycle_weight, receive_weight, owe_weight;
    /**
     * Each entry pairs a wool name with an integer rate.
     */
    public List<WoolRatesBean> wool_rates;

    public static class WoolRatesBean {
        /**
         * rate : 100
         */

        public String name;
        /**
         * Kept as int, unlike the weight fields, which are strings.
         */
        public int rate;
    }
}
