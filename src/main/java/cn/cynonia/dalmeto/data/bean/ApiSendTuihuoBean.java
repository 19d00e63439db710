package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * The first three int parameters (type, object_id, object_type) are adjacent, so a swap still
 * compiles. is_paynow is an int, not a boolean. total_price is kept as a String.
 */
public class ApiSendTuihuoBean {

    public int type;
    public int object_id;
    public int object_type;
    public String object_name;
    public String datet;
    public String note;
    public int is_paynow;
    public String total_price;

    public List<DispatchPatternBean> pattern_infos;

    /**
     * @param type           发放方式
     * @param object_id      客户id
     * @param object_type    对象类型
     * @param datet          日期
     * @param note           备注
     * @param is_paynow      是否现付
     * @param total_price    应付总金额
     * @param pattern_infos  花型信息
     */
    public ApiSendTuihuoBean(int type, int object_id, int object_type, String object_name, String datet, String note, int is_paynow, String total_price, List<DispatchPatternBean> pattern_infos) {
        this.type = type;
        this.object_id = object_id;
        this.object_type = object_type;
        this.object_name = object_name;
        this.datet = datet;
        this.note = note;
        this.is_paynow = is_paynow;
        this.total_price = total_price;
        this.pattern_infos = pattern_infos;
    }
}
