/*
 * Parcelable carrier for one wool's id, name, real weight and predicted weight, with the weights
 * kept as strings. writeToParcel and the Parcel constructor move the four fields in one fixed
 * order, and CREATOR rebuilds instances on the receiving side.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WoolInfoBean implements Parcelable {
    /**
     * "wool_id": 100,
     * "wool_name": "去吧",
     * "real_weight": "输入的实际需求重量",
     * "predicted_weight": "计算出的损耗预计重量"
     */

    public int wool_id;
    public String wool_name;
    public String real_weight;
    public String predicted_weight;

    public WoolInfoBean() {
    }

    /**
     * Reads must follow the exact order of writeToParcel (int, then three strings). Any mismatch
     * would shift every later field.
     */
    protected WoolInfoBean(Parcel in) {
        wool_id = in.readInt();
        wool_name = in.readString();
        real_weight = in.readString();
        predicted_weight = in.readString();
    }

    /**
     * Used by the Parcelable framework to rebuild single instances and to size arrays.
     */
    public static final Creator<WoolInfoBean> CREATOR = new Creator<WoolInfoBean>() {
        @Override
        public WoolInfoBean createFromParcel(Parcel in) {
            return new WoolInfoBean(in);
        }

        @Override
        public WoolInfoBean[] newArray(int size) {
            return new WoolInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.wool_id);
        dest.writeString(this.wool_name);
        dest.writeString(this.real_weight);
        dest.writeString(this.predicted_weight);
    }
}
