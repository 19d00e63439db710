/*
 * Carries one wool entry (id, name, weights, ratio, parent id) as an Android Parcelable;
 * writeToParcel and the Parcel constructor move all seven fields in one fixed order.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DispatchWoolInfoBean implements Parcelable {
    public int wool_id;
    public String wool_name;
    /**
     * These defaults hold only for objects made with the no-arg constructor; the Parcel
     * constructor overwrites them with whatever was written, null included.
     */
    public String real_weight = "0";
    public String predicted_weight = "";
    public String weight = "0";
    public String ratio;
    public int parentId;

    public DispatchWoolInfoBean() {
    }

    /**
     * Reads must match writeToParcel value for value, because a Parcel has no field names; a new
     * field must go in at the same spot on both sides.
     */
    protected DispatchWoolInfoBean(Parcel in) {
        wool_id = in.readInt();
        wool_name = in.readString();
        real_weight = in.readString();
        predicted_weight = in.readString();
        weight = in.readString();
        ratio = in.readString();
        parentId = in.readInt();
    }

    public static final Creator<DispatchWoolInfoBean> CREATOR = new Creator<DispatchWoolInfoBean>() {
        @Override
        public DispatchWoolInfoBean createFromParcel(Parcel in) {
            return new DispatchWoolInfoBean(in);
        }

        @Override
        public DispatchWoolInfoBean[] newArray(int size) {
            return new DispatchWoolInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wool_id);
        dest.writeString(wool_name);
        dest.writeString(real_weight);
        dest.writeString(predicted_weight);
        dest.writeString(weight);
        dest.writeString(ratio);
        dest.writeInt(parentId);
    }
}
