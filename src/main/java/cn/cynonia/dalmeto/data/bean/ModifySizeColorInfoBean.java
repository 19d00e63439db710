/*
 * Holds one color's amount, price and per-size entries as a Parcelable, nesting each size entry
 * through that type's own CREATOR.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModifySizeColorInfoBean implements Parcelable {
    public int color_id;
    public String color_name;
    public int amount;
    public String price;
    public List<TemplateSizeBean.ModifySizeOptionsBean> size_infos;

    public ModifySizeColorInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color_id);
        dest.writeString(this.color_name);
        dest.writeInt(this.amount);
        // price is written after the size list, not in declaration order; the Parcel constructor
        // also reads it last, and if the two orders drift apart every later read shifts.
        dest.writeTypedList(this.size_infos);
        dest.writeString(this.price);
    }

    protected ModifySizeColorInfoBean(Parcel in) {
        this.color_id = in.readInt();
        this.color_name = in.readString();
        this.amount = in.readInt();
        // A size_infos list written as null by writeTypedList comes back as null here, not as an
        // empty list.
        this.size_infos = in.createTypedArrayList(TemplateSizeBean.ModifySizeOptionsBean.CREATOR);
        this.price = in.readString();
    }

    public static final Creator<ModifySizeColorInfoBean> CREATOR = new Creator<ModifySizeColorInfoBean>() {
        @Override
        public ModifySizeColorInfoBean createFromParcel(Parcel source) {
            return new ModifySizeColorInfoBean(source);
        }

        @Override
        public ModifySizeColorInfoBean[] newArray(int size) {
            return new ModifySizeColorInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
