/*
 * Production counts for one pattern across its stages, all as ints, plus per-color stock and
 * in-production counts.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class ProduceStatsBean {

    public int is_jianran;
    public int zhiji_count;
    public int produce_count;
    public String updated_at;
    public String description;
    public int yiranse_count;
    public int sell_count;
    public int ranse_count;
    public int houzheng_count;
    public int id;
    public int yifeng_count;
    public int yizhihao_count;
    public String styleno;
    public int stock_count;
    public int fengpan_count;
    public String pic_main;
    public String created_at;
    /**
     * Each entry splits stock_count and producing_count by color; the top-level stock_count is a
     * separate field, and nothing here keeps the two in sum.
     */
    public List<PatternProduceInfoBean> pattern_produce_infos;

    public static class PatternProduceInfoBean {

        public int stock_count;
        public int producing_count;
        public String color_name;
    }
}
