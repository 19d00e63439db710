package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiRukuBean {
    public int object_id;
    public int object_type;
    public String object_name;
    public String datet;
    public String note;
    public int is_paynow;
    public String total_price;
    public String client_number;
    /**
     * This is a raw List, so its element type is never checked.
     */
    public List pattern_infos;

    /**
     * @param object_id      客户id
     * @param object_type    对象类型
     * @param datet          日期
     * @param note           备注
     * @param is_paynow      是否现付
     * @param total_price    应付总金额
     * @param pattern_infos  花型信息
     */
    public ApiRukuBean(int object_id, int object_type, String object_name, String datet, String note, int is_paynow, String total_price, List pattern_infos) {
        // client_number is not a constructor argument. It stays null unless it is assigned
        // afterwards.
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
