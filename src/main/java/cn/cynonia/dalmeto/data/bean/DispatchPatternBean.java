/*
 * Holds one dispatch record with ids, names, prices and weights as Strings, status, yanzhi,
 * pattern details, wool and pattern lists, and client fields.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class DispatchPatternBean {

    public int id;

    public int process_unit_id;

    public String number;

    public int operator_id;

    public String process_unit_name;

    public String operator_name;//经办人

    public String procedure_name; //工序名称

    public String procedure_note; //工序备注

    public String price;

    public int total_amount; //总数量

    public String total_price; //总价格

    public String weight;

    /**
     * A separate String from weight; nothing here computes one from the other.
     */
    public String total_weight;

    public int status;

    public String reason;

    /**
     * A separate int from total_amount; nothing here relates the two.
     */
    public int finished_product;//可进入下一工序的数目


    public String updated_at;

    public String yanzhi; //布牌

    public String pattern_desc; //花型描述

    public String pattern_styleno; //花型款号

    public String pattern_pic_main; //花型图片

    /**
     * Both lists stay null unless assigned.
     */
    public List<DispatchWoolInfoBean> wool_infos;

    public List<PatternInfosBean> pattern_infos;

    public String note;

    public int is_paynow;

    public String client_number; //订单配送的客户单号
    public String object_name;//客户
    public int object_type;//对象类型	1=公司,2=个人
    public String datet;
    /**
     * Starts at "0" rather than null, so an unset instance reads as zero.
     */
    public String owe_charge = "0"; //欠费

}
