/*
 * Holds eight int counters and is Parcelable. writeToParcel and the Parcel constructor copy the
 * counters in the same fixed order, and CREATOR lets Android rebuild an instance from that data.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DispatchStockInfoBean implements Parcelable {


    public int stock_count;
    public int fengpan_count;
    public int houzheng_count;
    public int ranse_count;
    public int yifeng_count;
    public int yiranse_count;
    public int yizhihao_count;
    public int zhiji_count;

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (stock, fengpan, houzheng, ranse, yifeng, yiranse, yizhihao, zhiji) must
        // match the reads. Because all eight are ints, a swap does not fail; it silently puts one
        // count into another field.
        dest.writeInt(this.stock_count);
        dest.writeInt(this.fengpan_count);
        dest.writeInt(this.houzheng_count);
        dest.writeInt(this.ranse_count);
        dest.writeInt(this.yifeng_count);
        dest.writeInt(this.yiranse_count);
        dest.writeInt(this.yizhihao_count);
        dest.writeInt(this.zhiji_count);
    }

    /**
     * Gives an all-zero instance whose counters can be set directly.
     */
    public DispatchStockInfoBean() {
    }

    /**
     * Reads the eight ints back in write order; a new counter must be added at the same position
     * on both sides.
     */
    protected DispatchStockInfoBean(Parcel in) {
        this.stock_count = in.readInt();
        this.fengpan_count = in.readInt();
        this.houzheng_count = in.readInt();
        this.ranse_count = in.readInt();
        this.yifeng_count = in.readInt();
        this.yiranse_count = in.readInt();
        this.yizhihao_count = in.readInt();
        this.zhiji_count = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to unparcel instances and arrays.
     */
    public static final Parcelable.Creator<DispatchStockInfoBean> CREATOR = new Parcelable.Creator<DispatchStockInfoBean>() {
        @Override
        public DispatchStockInfoBean createFromParcel(Parcel source) {
            return new DispatchStockInfoBean(source);
        }

        @Override
        public DispatchStockInfoBean[] newArray(int size) {
            return new DispatchStockInfoBean[size];
        }
    };
}
