/*
 * Serializable counterparts of the size beans in TemplateSizeBean, used for example by
 * TemplateSaveBean. SizeOptionsBeanS and SizeParamBeanS can be built from explicit values or from
 * the Parcelable beans, and the Parcelable beans convert back, so a size keeps all its fields
 * through a round trip between the two forms. ModifySizeOptionsBeanS only has an all-values
 * constructor.
 */
package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;
import java.util.List;

public class TemplateSizeBeanS {

    /**
     * The outer class does not implement Serializable; only the nested beans do.
     */
    public List<SizeOptionsBeanS> rows;

    public static class SizeOptionsBeanS implements Serializable {

        public int size_id;
        public String size_name;
        /**
         * Held by reference: the all-values constructor stores the given object without copying
         * it.
         */
        public SizeParamBeanS size_param;
        public int amount;

        public SizeOptionsBeanS(int size_id, String size_name,
                                SizeParamBeanS size_param, int amount) {
            this.size_id = size_id;
            this.size_name = size_name;
            this.size_param = size_param;
            this.amount = amount;
        }

        /**
         * Converts from the Parcelable bean: scalars are copied and a new SizeParamBeanS is made
         * from optionsBean.size_param, which therefore must not be null.
         */
        public SizeOptionsBeanS(TemplateSizeBean.SizeOptionsBean optionsBean) {
            this.size_id = optionsBean.size_id;
            this.size_name = optionsBean.size_name;
            this.size_param = new SizeParamBeanS(optionsBean.size_param);
            this.amount = optionsBean.amount;
        }
    }

    /**
     * Has no no-argument constructor, so code creates instances only through the two constructors
     * below; Java serialization does not need one, because the superclass is Object.
     */
    public static class SizeParamBeanS implements Serializable {

        public String daigao;
        public String daikuo;
        public String houlingshen;
        public String jiaogao;
        public String jiaokuo;
        public String linggao;
        public String lingkuo;
        public String qianlingshen;
        public String shenchang;
        public String xiongkuo;
        public String xiuchang;
        public String xiukougao;
        public String xiukoukuo;
        public String xiupikuo;
        public String yaogao;
        public String yaokuo;

        /**
         * Parameters follow the field order and are all strings; nothing here rejects null.
         */
        public SizeParamBeanS(String daigao, String daikuo, String houlingshen,
                              String jiaogao, String jiaokuo, String linggao, String lingkuo,
                              String qianlingshen, String shenchang, String xiongkuo,
                              String xiuchang, String xiukougao, String xiukoukuo,
                              String xiupikuo, String yaogao, String yaokuo) {
            this.daigao = daigao;
            this.daikuo = daikuo;
            this.houlingshen = houlingshen;
            this.jiaogao = jiaogao;
            this.jiaokuo = jiaokuo;
            this.linggao = linggao;
            this.lingkuo = lingkuo;
            this.qianlingshen = qianlingshen;
            this.shenchang = shenchang;
            this.xiongkuo = xiongkuo;
            this.xiuchang = xiuchang;
            this.xiukougao = xiukougao;
            this.xiukoukuo = xiukoukuo;
            this.xiupikuo = xiupikuo;
            this.yaogao = yaogao;
            this.yaokuo = yaokuo;
        }

        /**
         * Mirrors SizeParamBean's copy constructor in the other direction; paramBean must be
         * non-null.
         */
        public SizeParamBeanS(TemplateSizeBean.SizeParamBean paramBean) {
            this.daigao = paramBean.daigao;
            this.daikuo = paramBean.daikuo;
            this.houlingshen = paramBean.houlingshen;
            this.jiaogao = paramBean.jiaogao;
            this.jiaokuo = paramBean.jiaokuo;
            this.linggao = paramBean.linggao;
            this.lingkuo = paramBean.lingkuo;
            this.qianlingshen = paramBean.qianlingshen;
            this.shenchang = paramBean.shenchang;
            this.xiongkuo = paramBean.xiongkuo;
            this.xiuchang = paramBean.xiuchang;
            this.xiukougao = paramBean.xiukougao;
            this.xiukoukuo = paramBean.xiukoukuo;
            this.xiupikuo = paramBean.xiupikuo;
            this.yaogao = paramBean.yaogao;
            this.yaokuo = paramBean.yaokuo;
        }
    }

    /**** 改单 **/

    public static class ModifySizeOptionsBeanS implements Serializable {

        /**
         * Same shape as TemplateSizeBean.ModifySizeOptionsBean, but with a SizeParamBeanS in place
         * of the Parcelable parameter bean, so the whole object is Serializable.
         */
        public int src_size_id;
        public String src_size_name;
        public int dest_size_id;
        public String dest_size_name;

        public SizeParamBeanS size_param;
        public int amount;

        public ModifySizeOptionsBeanS(int src_size_id, String src_size_name,
                                      int dest_size_id, String dest_size_name,
                                      SizeParamBeanS size_param, int amount) {
            this.src_size_id = src_size_id;
            this.src_size_name = src_size_name;
            this.dest_size_id = dest_size_id;
            this.dest_size_name = dest_size_name;

            this.size_param = size_param;
            this.amount = amount;
        }

    }
}
