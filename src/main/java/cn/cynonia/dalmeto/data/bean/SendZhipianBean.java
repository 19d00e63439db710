/*
 * A plain holder for one record with no behaviour: ids and int type codes, a process unit, totals,
 * notes, an operator, pattern details, and a list of PatternInfosBean entries.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SendZhipianBean {

    public int id;
    public int object_type;
    public int operate_type;
    public int process_unit_id;
    public String process_unit_name;
    public String object_name;
    public int total_amount;
    public String note;
    public String yanzhi;
    public int status;
    public int operator_id;
    public String operator_name;
    public String pattern_pic_main;
    public String pattern_styleno;
    /**
     * Prices stay text, so they pass through unparsed.
     */
    public String total_price;
    public String number;
    public String datet;
    public String client_number;
    /**
     * is_paynow is an int, not a boolean, so any value passes through unchecked.
     */
    public int is_paynow;
    public List<String> pattern_stylenos;

    public List<PatternInfosBean> pattern_infos;

}
