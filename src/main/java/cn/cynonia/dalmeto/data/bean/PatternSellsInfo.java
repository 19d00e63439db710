/*
 * Pairs one pattern with its sales grouped by color, and each color holds an amount and a per-size
 * breakdown.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PatternSellsInfo {

    public PatternBean pattern;
    public List<SellsBean> sells;

    public static class PatternBean {

        public int id;
        public String description;
        public String styleno;
        public String pic_main;
        public String created_at;
        public String updated_at;
    }

    /**
     * These nested classes are separate types from the identical-looking ones in PatternStockBean,
     * so an instance of one cannot be passed where the other is expected.
     */
    public static class SellsBean {

        public int color_id;
        public String color_name;
        public int amount;
        public List<SizeInfosBean> size_infos;

        public static class SizeInfosBean {

            public int amount;
            public int size_id;
            public String size_name;
        }
    }
}
