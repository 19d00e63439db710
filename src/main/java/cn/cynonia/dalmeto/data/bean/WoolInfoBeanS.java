/*
 * Serializable counterpart of WoolInfoBean holding the same four fields, set once through its only
 * constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;

public class WoolInfoBeanS implements Serializable {
    /**
     * "wool_id": 100,
     * "wool_name": "去吧",
     * "real_weight": "输入的实际需求重量",
     * "predicted_weight": "计算出的损耗预计重量"
     */

    public int wool_id;
    public String wool_name;
    public String real_weight;
    public String predicted_weight;

    public WoolInfoBeanS(int wool_id, String wool_name, String real_weight, String predicted_weight) {
        this.wool_id = wool_id;
        this.wool_name = wool_name;
        this.real_weight = real_weight;
        this.predicted_weight = predicted_weight;
    }
}
