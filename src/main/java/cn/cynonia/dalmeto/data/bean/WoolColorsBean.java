/*
 * Parcelable wool color entry with its wool infos and per-size amounts; the nested WoolInfosBean
 * describes each wool component. The constructor that takes a WoolColorsBeanS converts from the
 * Serializable form, turning each size into a TemplateSizeBean.SizeOptionsBean and each info into
 * a WoolInfosBean through its copy constructor. Both lists are written with writeTypedList and
 * rebuilt with createTypedArrayList using the element CREATORs, so the write and read sequences
 * must stay in step.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WoolColorsBean implements Parcelable {

    public int id;
    public String name;
    public List<WoolInfosBean> wool_infos;
    public int amount;
    public List<TemplateSizeBean.SizeOptionsBean> sizes;

    public WoolColorsBean() {

    }

    /**
     * Builds fresh ArrayLists rather than sharing the source lists. beanS.sizes and
     * beanS.wool_infos are iterated directly, so both must be non-null, and each size needs a
     * non-null size_param; empty source lists give empty lists here.
     */
    public WoolColorsBean(WoolColorsBeanS beanS) {
        this.id = beanS.id;
        this.amount = beanS.amount;
        this.name = beanS.name;
        this.sizes = new ArrayList<>();
        for (TemplateSizeBeanS.SizeOptionsBeanS optionsBean : beanS.sizes) {
            this.sizes.add(new TemplateSizeBean.SizeOptionsBean(optionsBean));
        }

        this.wool_infos = new ArrayList<>();
        for (WoolColorsBeanS.WoolInfosBeanS woolInfosBean : beanS.wool_infos) {
            this.wool_infos.add(new WoolInfosBean(woolInfosBean));
        }

    }

    /**
     * Leaves amount at 0 and sizes null.
     */
    public WoolColorsBean(int id, String name, List<WoolInfosBean> wool_infos) {
        this.id = id;
        this.name = name;
        this.wool_infos = wool_infos;
    }

    /**
     * Stores the given lists by reference, without copying them.
     */
    public WoolColorsBean(int id, String name, List<WoolInfosBean> wool_infos, int amount, List<TemplateSizeBean.SizeOptionsBean> sizes) {
        this.id = id;
        this.name = name;
        this.wool_infos = wool_infos;
        this.amount = amount;
        this.sizes = sizes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeTypedList writes the count and then each element's fields, with no class names, so
        // the reader must know the element type. A null list is written as -1 and comes back from
        // createTypedArrayList as null.
        dest.writeTypedList(this.wool_infos);
        dest.writeInt(this.amount);
        dest.writeTypedList(this.sizes);
    }

    protected WoolColorsBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Reads int, string, typed list, int, typed list, matching writeToParcel.
        this.wool_infos = in.createTypedArrayList(WoolInfosBean.CREATOR);
        this.amount = in.readInt();
        this.sizes = in.createTypedArrayList(TemplateSizeBean.SizeOptionsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WoolColorsBean> CREATOR = new Creator<WoolColorsBean>() {
        @Override
        public WoolColorsBean createFromParcel(Parcel source) {
            return new WoolColorsBean(source);
        }

        @Override
        public WoolColorsBean[] newArray(int size) {
            return new WoolColorsBean[size];
        }
    };

    /**
     * One wool component. Besides the fields it shares with WoolColors4SendBean.WoolInfosBean, it
     * carries s_weight, index bookkeeping, parentId and pre_loss, and all of them survive a Parcel
     * round trip.
     */
    public static class WoolInfosBean implements Parcelable {
        public int id;
        public String w_name;
        public String c_name;
        public String c_number;
        public String ratio;

        public String s_weight;

        /**
         * Both start at -1 for every constructor except the Parcel and WoolInfosBeanS ones, which
         * overwrite them with stored values.
         */
        public int duplicateIndex = -1;
        public int originIndex = -1;

        /**
         * Starts as an empty list; the WoolInfosBeanS constructor replaces it with the source's
         * list object.
         */
        public List<Integer> originIndexes = new ArrayList<>();

        public int parentId;

        public String pre_loss;

        public WoolInfosBean() {

        }

        public WoolInfosBean(String w_name, String c_name, String c_number, String ratio) {
            this.w_name = w_name;
            this.c_name = c_name;
            this.c_number = c_number;
            this.ratio = ratio;
        }

        public WoolInfosBean(int id, String w_name, String c_name, String c_number, String ratio) {
            this.id = id;
            this.w_name = w_name;
            this.c_name = c_name;
            this.c_number = c_number;
            this.ratio = ratio;
        }

        public WoolInfosBean(WoolColorsBeanS.WoolInfosBeanS woolInfosBeanS) {
            this.id = woolInfosBeanS.id;
            this.w_name = woolInfosBeanS.w_name;
            this.c_name = woolInfosBeanS.c_name;
            this.c_number = woolInfosBeanS.c_number;
            this.ratio = woolInfosBeanS.ratio;

            this.s_weight = woolInfosBeanS.s_weight;

            this.duplicateIndex = woolInfosBeanS.duplicateIndex;
            this.originIndex = woolInfosBeanS.originIndex;
            // Assigns the same list object as the source, so additions made through either bean
            // are seen by both.
            this.originIndexes = woolInfosBeanS.originIndexes;
            this.parentId = woolInfosBeanS.parentId;

            this.pre_loss = woolInfosBeanS.pre_loss;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.w_name);
            dest.writeString(this.c_name);
            dest.writeString(this.c_number);
            dest.writeString(this.ratio);
            dest.writeString(this.s_weight);
            dest.writeInt(this.duplicateIndex);
            dest.writeInt(originIndex);
            // writeList tags each Integer with its type so that readList can rebuild it; the
            // reader must read this list between originIndex and parentId.
            dest.writeList(originIndexes);
            dest.writeInt(parentId);
            dest.writeString(pre_loss);
        }

        protected WoolInfosBean(Parcel in) {
            this.id = in.readInt();
            this.w_name = in.readString();
            this.c_name = in.readString();
            this.c_number = in.readString();
            this.ratio = in.readString();
            this.s_weight = in.readString();
            this.duplicateIndex = in.readInt();
            this.originIndex = in.readInt();
            // A new empty list is created first because readList appends into the list it is given
            // rather than creating one.
            this.originIndexes = new ArrayList<>();
            in.readList(this.originIndexes, Integer.class.getClassLoader());

            this.parentId = in.readInt();

            this.pre_loss = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WoolInfosBean> CREATOR = new Creator<WoolInfosBean>() {
            @Override
            public WoolInfosBean createFromParcel(Parcel source) {
                return new WoolInfosBean(source);
            }

            @Override
            public WoolInfosBean[] newArray(int size) {
                return new WoolInfosBean[size];
            }
        };
    }
}
