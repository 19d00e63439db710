package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class WoolSettlementBean {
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
    /**
     * loss_rate is a whole-number percent held as an int. The weights on the next line are
     * strings, as the field list above shows.
     */
    public int pattern_id, process_unit_id,loss_rate;
    public String number, start_date, created_at, updated_at, pattern_pic_main, pattern_styleno,
            pattern_desc, process_unit_name, end_date, send_weight, recycle_weight, receive_weight, owe_weight;
    /**
     * Elements have no declared type, so readers must check or cast what the deserializer puts
     * here.
     */
    public List<?> wool_rates;
}
