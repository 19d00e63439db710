/*
 * Holds a color's ids, names, amount, size list and price. It is Parcelable: writeToParcel and the
 * Parcel constructor move the fields in one fixed order, and CREATOR is how Android rebuilds
 * instances from a Parcel.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DispatchColorInfoBean implements Parcelable {


    public int color_id;
    public String color_name;
    public int amount;
    public List<TemplateSizeBean.SizeOptionsBean> size_infos;
    public String price;
    public int src_color_id;
    public String src_color_name;
    public int dest_color_id;
    public String dest_color_name;

    /**
     * Lets instances be created empty and filled field by field.
     */
    public DispatchColorInfoBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color_id);
        dest.writeString(this.color_name);
        dest.writeInt(this.amount);
        // writeTypedList records null as a marker, and createTypedArrayList later returns null for
        // it, so a null size_infos survives the round trip.
        dest.writeTypedList(this.size_infos);
        dest.writeString(this.price);
        dest.writeInt(this.src_color_id);
        dest.writeString(this.src_color_name);
        dest.writeInt(this.dest_color_id);
        dest.writeString(this.dest_color_name);
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, String, int, list, String, int,
     * String, int, String. Adding, removing or reordering a field on only one side misaligns every
     * read after it.
     */
    protected DispatchColorInfoBean(Parcel in) {
        this.color_id = in.readInt();
        this.color_name = in.readString();
        this.amount = in.readInt();
        // Needs SizeOptionsBean.CREATOR to rebuild each list element.
        this.size_infos = in.createTypedArrayList(TemplateSizeBean.SizeOptionsBean.CREATOR);
        this.price = in.readString();
        this.src_color_id = in.readInt();
        this.src_color_name = in.readString();
        this.dest_color_id = in.readInt();
        this.dest_color_name = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must keep
     * that name.
     */
    public static final Parcelable.Creator<DispatchColorInfoBean> CREATOR = new Parcelable.Creator<DispatchColorInfoBean>() {
        @Override
        public DispatchColorInfoBean createFromParcel(Parcel source) {
            return new DispatchColorInfoBean(source);
        }

        @Override
        public DispatchColorInfoBean[] newArray(int size) {
            return new DispatchColorInfoBean[size];
        }
    };
}
