/*
 * Serializable form of a wool colour record: id, amount, name, the wool entries of that colour and
 * its size options. The constructor and copyBeans that take a WoolColorsBean copy the scalar
 * fields and rebuild each nested size option and wool entry as its Serializable counterpart. The
 * other constructors keep whatever lists the caller passes. WoolInfosBeanS holds the per-wool
 * fields plus index fields copied from the source entry.
 */
package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WoolColorsBeanS implements Serializable {
    //    "wool_infos": 这个颜色所拥有的纱种信息
    //    "id":ID,
    //    "name":"name",
    public int id;
    public int amount;
    public String name;
    public List<WoolInfosBeanS> wool_infos;
    /**
     * Stays null after the no-argument and three-argument constructors. The WoolColorsBean
     * constructor and copyBeans always leave it as a non-null list, which may be empty.
     */
    public List<TemplateSizeBeanS.SizeOptionsBeanS> sizes;

    public WoolColorsBeanS() {
    }

    /**
     * Leaves amount at 0 and sizes null.
     */
    public WoolColorsBeanS(int id, String name, List<WoolInfosBeanS> wool_infos) {
        this.id = id;
        this.name = name;
        this.wool_infos = wool_infos;
    }

    public WoolColorsBeanS(WoolColorsBean woolColorsBean) {
        this.id = woolColorsBean.id;
        this.amount = woolColorsBean.amount;
        this.name = woolColorsBean.name;

        sizes = new ArrayList<>();
        // A null or empty source leaves sizes empty. Otherwise each source option becomes a new
        // SizeOptionsBeanS in the same order, so three source options give three entries.
        if (null != woolColorsBean.sizes && woolColorsBean.sizes.size() > 0) {
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : woolColorsBean.sizes) {
                this.sizes.add(new TemplateSizeBeanS.SizeOptionsBeanS(sizeOptionsBean));
            }
        }

        wool_infos = new ArrayList<>();

        // Same rule for wool entries: a null or empty source gives an empty list, never null.
        if (null != woolColorsBean.wool_infos && woolColorsBean.wool_infos.size() > 0) {
            for (WoolColorsBean.WoolInfosBean woolInfosBean : woolColorsBean.wool_infos) {
                this.wool_infos.add(new WoolInfosBeanS(woolInfosBean));
            }
        }
    }

    /**
     * Stores the caller's list objects directly, so later changes to those lists show up in this
     * bean.
     */
    public WoolColorsBeanS(int id, String name, List<WoolInfosBeanS> wool_infos, int amount, List<TemplateSizeBeanS.SizeOptionsBeanS> sizes) {
        this.id = id;
        this.name = name;
        this.wool_infos = wool_infos;
        this.amount = amount;
        this.sizes = sizes;
    }

    /**
     * Overwrites every field of an existing instance from the source, giving the same result as
     * the copying constructor. The size check is left out because looping over an empty list adds
     * nothing anyway.
     */
    public void copyBeans(WoolColorsBean woolColorsBean) {
        this.id = woolColorsBean.id;
        this.amount = woolColorsBean.amount;
        this.name = woolColorsBean.name;
        this.sizes = new ArrayList<>();
        if (null != woolColorsBean.sizes) {
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : woolColorsBean.sizes) {
                this.sizes.add(new TemplateSizeBeanS.SizeOptionsBeanS(sizeOptionsBean));
            }
        }
        this.wool_infos = new ArrayList<>();
        if (null != woolColorsBean.wool_infos) {
            for (WoolColorsBean.WoolInfosBean woolInfosBean : woolColorsBean.wool_infos) {
                this.wool_infos.add(new WoolInfosBeanS(woolInfosBean));
            }
        }
    }


    public static class WoolInfosBeanS implements Serializable {
        /**
         * Both indexes start at -1. Every constructor keeps that value except the one copying from
         * WoolColorsBean.WoolInfosBean.
         */
        public int duplicateIndex = -1;
        public int originIndex = -1;
        public List<Integer> originIndexes = new ArrayList<Integer>();
        public int parentId;

        //    "id":纱ID,
        public int id;
        //    "w_name":"纱名",
        public String w_name;
        //    "c_name":"颜色",
        public String c_name;
        //    "c_number":"颜色编号",
        public String c_number;
        //    "ratio":"用量",
        public String ratio;
        //    "s_weight":"已收货重量"
        public String s_weight;
        public String pre_loss;


        public WoolInfosBeanS() {
        }

        public WoolInfosBeanS(int id, String w_name, String c_name, String c_number, String ratio) {
            this.id = id;
            this.w_name = w_name;
            this.c_name = c_name;
            this.c_number = c_number;
            this.ratio = ratio;
        }

        /**
         * Copies each field of the source entry. originIndexes is assigned, not copied, so this
         * entry and the source share one list object.
         */
        public WoolInfosBeanS(WoolColorsBean.WoolInfosBean woolInfosBean) {
            this.id = woolInfosBean.id;
            this.w_name = woolInfosBean.w_name;
            this.c_name = woolInfosBean.c_name;
            this.c_number = woolInfosBean.c_number;
            this.ratio = woolInfosBean.ratio;
            this.s_weight = woolInfosBean.s_weight;
            this.duplicateIndex = woolInfosBean.duplicateIndex;
            this.originIndex = woolInfosBean.originIndex;
            this.originIndexes = woolInfosBean.originIndexes;
            this.parentId = woolInfosBean.parentId;
            this.pre_loss = woolInfosBean.pre_loss;
        }

        /**
         * Leaves id and parentId at 0 and s_weight and pre_loss null.
         */
        public WoolInfosBeanS(String w_name, String c_name, String c_number, String ratio) {
            this.w_name = w_name;
            this.c_name = c_name;
            this.c_number = c_number;
            this.ratio = ratio;
        }
    }
}
