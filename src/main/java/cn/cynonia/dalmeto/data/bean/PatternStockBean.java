/*
 * Groups a pattern, a process unit record and per-color stock counts broken down by size.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class PatternStockBean {

    public PatternBean pattern;
    public ProcessUnitBean process_unit;
    public int wanjie_status;
    public List<StocksBean> stocks;

    public static class PatternBean {

        public int id;
        public String description;
        public String styleno;
        public String pic_main;
        public String created_at;
        public String updated_at;
    }

    /**
     * Has the same fields as ProcessUnitsBean.RowsBean minus zhiji_infos, but it is a separate
     * type, so values must be copied field by field to move between the two.
     */
    public static class ProcessUnitBean {

        public int id;
        public String name;
        public String phone;
        public int type;
        public String address;
        public String created_at;
        public String updated_at;
        public int self_p;
        public String yanzhi;
        public List<String> needle_t;
    }

    /**
     * amount here is per color, and each SizeInfosBean keeps its own amount per size; nothing in
     * this class keeps their sum equal to it.
     */
    public static class StocksBean {

        public String color_name;
        public int amount;
        public int color_id;
        public List<SizeInfosBean> size_infos;

        public static class SizeInfosBean {

            public int amount;
            public int size_id;
            public String size_name;
        }
    }
}
