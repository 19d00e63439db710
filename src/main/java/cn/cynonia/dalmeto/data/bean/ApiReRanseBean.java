/*
 * Holds a re-ranse record: process unit id, date-time string, a raw list of pattern entries, a
 * finished_product flag and a note.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ApiReRanseBean {
    /**
     * *加工单位
     */
    public int process_unit_id;
    /**
     * *日期，格式：2017-01-01 00:00:00
     */
    public String datet;
    /**
     * *重染数据，样板款号id，数量，颜色名称，原尺码id，原尺码名称，修改尺码id，修改尺码名称
     */
    public List pattern_infos;
    /**
     * *完成产品 0：未完成 1：已完成
     */
    public int finished_product;
    /**
     * 备注说明
     */
    public String note;

    /**
     * Matches ApiRanseBackBean with one extra int, finished_product, passed fourth between
     * pattern_infos and note; any int is stored, even though its doc lists only 0 and 1.
     */
    public ApiReRanseBean(int process_unit_id, String datet, List pattern_infos, int finished_product, String note) {
        this.process_unit_id = process_unit_id;
        this.datet = datet;
        this.pattern_infos = pattern_infos;
        this.finished_product = finished_product;
        this.note = note;
    }
}
