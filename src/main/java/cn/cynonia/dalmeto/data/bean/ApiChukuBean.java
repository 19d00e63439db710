/*
 * Holds the data for a chuku record: target object id, type and name, a date-time string, a client
 * number, a paid flag, a price, a pattern detail list and a note.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 出库
 */
public class ApiChukuBean {
    /**
     * 必填
     * 标签/分类id
     */
    public int object_id;
    /**
     * 标签/分类存储传1
     */
    public int object_type;
    /**
     * *标签/分类标题
     */
    public String object_name;
    /**
     * *出库日期-时间，示例：2017-10-10 17:12:11
     */
    public String datet;
    /**
     * *客户单号
     */
    public String client_number;
    /**
     * 是否已收款：0：可不填，未收款，1：已收款
     */
    public int is_paynow;
    /**
     * 实收金额，已收款必填
     */
    public String total_price;
    /**
     * *样板详情数据
     */
    public List pattern_infos;
    /**
     * 备注说明
     */
    public String note;

    /**
     * Sets every field except note, which stays null until assigned directly; total_price is a
     * String, and pattern_infos is a raw List kept by reference.
     */
    public ApiChukuBean(int object_id, int object_type, String object_name, String datet, String client_number,
                        int is_paynow, String total_price, List pattern_infos) {
        this.object_id = object_id;
        this.object_type = object_type;
        this.object_name = object_name;
        this.datet = datet;
        this.client_number = client_number;
        this.is_paynow = is_paynow;
        this.total_price = total_price;
        this.pattern_infos = pattern_infos;
    }
}
