/*
 * Parcelable size data for templates. SizeOptionsBean pairs a size id and name with a
 * SizeParamBean of sixteen measurement strings and an amount, and ModifySizeOptionsBean holds a
 * source size and a destination size with the same parameters. SizeOptionsBean and SizeParamBean
 * each have a constructor that converts from their Serializable twins in TemplateSizeBeanS, and
 * those twins convert back, so size data can move between Java serialization and Parcel transfer.
 * Nested parameter beans are written with writeParcelable and read with readParcelable using
 * SizeParamBean's class loader.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TemplateSizeBean {

    /**
     * This outer class is not Parcelable, so only its nested beans can go into a Parcel.
     */
    public List<SizeOptionsBean> rows;

    /**
     * One size entry; WoolColorsBean carries a list of these in its sizes field as typed
     * Parcelables.
     */
    public static class SizeOptionsBean implements Parcelable {

        public int size_id;
        public String size_name;
        public SizeParamBean size_param;
        public int amount;

        public SizeOptionsBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.size_id);
            dest.writeString(this.size_name);
            // writeParcelable records the nested bean's class name before its fields, so a null
            // size_param is allowed and comes back as null from readParcelable.
            dest.writeParcelable(this.size_param, flags);
            dest.writeInt(this.amount);
        }

        /**
         * Copies the scalar fields and builds a new SizeParamBean from the source's size_param, so
         * that size_param must not be null: the SizeParamBean copy constructor reads its fields
         * directly.
         */
        public SizeOptionsBean(TemplateSizeBeanS.SizeOptionsBeanS optionsBeanS) {
            this.size_id = optionsBeanS.size_id;
            this.size_name = optionsBeanS.size_name;
            this.size_param = new SizeParamBean(optionsBeanS.size_param);
            this.amount = optionsBeanS.amount;
        }

        /**
         * Must read in the order writeToParcel writes: int, string, parcelable, int. The
         * SizeParamBean class loader lets readParcelable find that class's CREATOR.
         */
        protected SizeOptionsBean(Parcel in) {
            this.size_id = in.readInt();
            this.size_name = in.readString();
            this.size_param = in.readParcelable(SizeParamBean.class.getClassLoader());
            this.amount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SizeOptionsBean> CREATOR = new Creator<SizeOptionsBean>() {
            @Override
            public SizeOptionsBean createFromParcel(Parcel source) {
                return new SizeOptionsBean(source);
            }

            @Override
            public SizeOptionsBean[] newArray(int size) {
                return new SizeOptionsBean[size];
            }
        };
    }

    /**
     * Sixteen measurement values kept as strings with no parsing or checks; the three constructors
     * leave the fields null, copy them from a Parcel, or copy them from a SizeParamBeanS.
     */
    public static class SizeParamBean implements Parcelable {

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.daigao);
            dest.writeString(this.daikuo);
            dest.writeString(this.houlingshen);
            dest.writeString(this.jiaogao);
            dest.writeString(this.jiaokuo);
            dest.writeString(this.linggao);
            dest.writeString(this.lingkuo);
            dest.writeString(this.qianlingshen);
            dest.writeString(this.shenchang);
            dest.writeString(this.xiongkuo);
            dest.writeString(this.xiuchang);
            dest.writeString(this.xiukougao);
            dest.writeString(this.xiukoukuo);
            dest.writeString(this.xiupikuo);
            dest.writeString(this.yaogao);
            dest.writeString(this.yaokuo);
        }

        public SizeParamBean() {

        }

        protected SizeParamBean(Parcel in) {
            this.daigao = in.readString();
            this.daikuo = in.readString();
            this.houlingshen = in.readString();
            this.jiaogao = in.readString();
            this.jiaokuo = in.readString();
            this.linggao = in.readString();
            this.lingkuo = in.readString();
            this.qianlingshen = in.readString();
            this.shenchang = in.readString();
            this.xiongkuo = in.readString();
            this.xiuchang = in.readString();
            this.xiukougao = in.readString();
            this.xiukoukuo = in.readString();
            this.xiupikuo = in.readString();
            this.yaogao = in.readString();
            this.yaokuo = in.readString();
        }

        /**
         * Field-by-field copy from the Serializable twin; paramBeanS must be non-null. Strings are
         * immutable, so sharing them needs no deep copy.
         */
        public SizeParamBean(TemplateSizeBeanS.SizeParamBeanS paramBeanS) {
            this.daigao = paramBeanS.daigao;
            this.daikuo = paramBeanS.daikuo;
            this.houlingshen = paramBeanS.houlingshen;
            this.jiaogao = paramBeanS.jiaogao;
            this.jiaokuo = paramBeanS.jiaokuo;
            this.linggao = paramBeanS.linggao;
            this.lingkuo = paramBeanS.lingkuo;
            this.qianlingshen = paramBeanS.qianlingshen;
            this.shenchang = paramBeanS.shenchang;
            this.xiongkuo = paramBeanS.xiongkuo;
            this.xiuchang = paramBeanS.xiuchang;
            this.xiukougao = paramBeanS.xiukougao;
            this.xiukoukuo = paramBeanS.xiukoukuo;
            this.xiupikuo = paramBeanS.xiupikuo;
            this.yaogao = paramBeanS.yaogao;
            this.yaokuo = paramBeanS.yaokuo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SizeParamBean> CREATOR = new Creator<SizeParamBean>() {
            @Override
            public SizeParamBean createFromParcel(Parcel source) {
                return new SizeParamBean(source);
            }

            @Override
            public SizeParamBean[] newArray(int size) {
                return new SizeParamBean[size];
            }
        };
    }

    /**** 改单 **/

    public static class ModifySizeOptionsBean implements Parcelable {

        /**
         * The src_ and dest_ id and name pairs are stored side by side and are written and read as
         * two separate int-then-string pairs.
         */
        public int src_size_id;
        public String src_size_name;
        public int dest_size_id;
        public String dest_size_name;

        public SizeParamBean size_param;
        public int amount;

        public ModifySizeOptionsBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the source pair, then the destination pair, then the nested SizeParamBean and
            // amount; the Parcel constructor mirrors this order exactly.
            dest.writeInt(this.src_size_id);
            dest.writeString(this.src_size_name);
            dest.writeInt(this.dest_size_id);
            dest.writeString(this.dest_size_name);

            dest.writeParcelable(this.size_param, flags);
            dest.writeInt(this.amount);
        }

        protected ModifySizeOptionsBean(Parcel in) {
            this.src_size_id = in.readInt();
            this.src_size_name = in.readString();
            this.dest_size_id = in.readInt();
            this.dest_size_name = in.readString();

            // Uses SizeParamBean's class loader to resolve its CREATOR; a null size_param written
            // earlier is read back as null.
            this.size_param = in.readParcelable(SizeParamBean.class.getClassLoader());
            this.amount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ModifySizeOptionsBean> CREATOR = new Creator<ModifySizeOptionsBean>() {
            @Override
            public ModifySizeOptionsBean createFromParcel(Parcel source) {
                return new ModifySizeOptionsBean(source);
            }

            @Override
            public ModifySizeOptionsBean[] newArray(int size) {
                return new ModifySizeOptionsBean[size];
            }
        };
    }
}
