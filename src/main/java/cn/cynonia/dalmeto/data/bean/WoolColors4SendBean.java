/*
 * A plain, non-Parcelable bean with the same top-level fields as WoolColorsBean. Its nested
 * WoolInfosBean keeps only id, the two names, the number and the ratio.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class WoolColors4SendBean {

    public int id;
    public String name;
    public List<WoolInfosBean> wool_infos;
    public int amount;
    public List<TemplateSizeBean.SizeOptionsBean> sizes;

    public WoolColors4SendBean() {

    }

    /**
     * Leaves id and amount at 0 and sizes null.
     */
    public WoolColors4SendBean(String name, List<WoolInfosBean> wool_infos) {
        this.name = name;
        this.wool_infos = wool_infos;
    }

    public static class WoolInfosBean {
        public int id;
        public String w_name;
        public String c_name;
        public String c_number;
        public String ratio;

        public WoolInfosBean() {

        }

        public WoolInfosBean(int id, String w_name, String c_name, String c_number, String ratio) {
            this.id = id;
            this.w_name = w_name;
            this.c_name = c_name;
            this.c_number = c_number;
            this.ratio = ratio;
        }
    }
}
