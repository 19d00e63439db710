/*
 * Carries one colour-to-colour entry (a source colour, a destination colour, an amount and
 * per-size options) and lets Android pass it through a Parcel. ReversePatternInfosBean nests a
 * list of these and rebuilds each one with CREATOR.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReverseColorInfoBean implements Parcelable {
    public int src_color_id;
    public String src_color_name;
    public int dest_color_id;
    public String dest_color_name;
    public int amount;
    public List<TemplateSizeBean.SizeOptionsBean> size_infos;

    public ReverseColorInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the layout: the Parcel constructor must read the same six values in
        // the same order, or every later field shifts.
        dest.writeInt(this.src_color_id);
        dest.writeString(this.src_color_name);
        dest.writeInt(this.dest_color_id);
        dest.writeString(this.dest_color_name);
        dest.writeInt(this.amount);
        // A null size_infos is written as a -1 count and read back as null, not as an empty list.
        dest.writeTypedList(this.size_infos);
    }

    protected ReverseColorInfoBean(Parcel in) {
        this.src_color_id = in.readInt();
        this.src_color_name = in.readString();
        this.dest_color_id = in.readInt();
        this.dest_color_name = in.readString();
        this.amount = in.readInt();
        // The elements are rebuilt by SizeOptionsBean's own CREATOR, so that class's write and
        // read order must also stay in step.
        this.size_infos = in.createTypedArrayList(TemplateSizeBean.SizeOptionsBean.CREATOR);
    }

    public static final Parcelable.Creator<ReverseColorInfoBean> CREATOR = new Parcelable.Creator<ReverseColorInfoBean>() {
        @Override
        public ReverseColorInfoBean createFromParcel(Parcel source) {
            return new ReverseColorInfoBean(source);
        }

        @Override
        public ReverseColorInfoBean[] newArray(int size) {
            return new ReverseColorInfoBean[size];
        }
    };
}
