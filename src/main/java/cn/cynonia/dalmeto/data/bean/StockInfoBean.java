/*
 * Holds one stock entry keyed by size_id and color_id, with counts for several stages and two
 * timestamps. It can travel through an Android Parcel or through Java serialization. The Parcel
 * write and read both follow alphabetical field order, not declaration order.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class shape, so adding or removing
 * fields changes it and older serialized forms stop reading.
 */
public class StockInfoBean implements Parcelable, Serializable {


    public int id;
    public int size_id;
    public int color_id;
    public int stock_count;
    public int zhiji_count;
    public int yizhihao_count;
    public int fengpan_count;
    public int yifeng_count;
    public int houzheng_count;
    public int ranse_count;
    public int yiranse_count;
    public String created_at;
    public String updated_at;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in alphabetical order of their names, not declaration order. Any new
        // field must go at one matching position here and in the Parcel constructor.
        dest.writeInt(this.color_id);
        dest.writeString(this.created_at);
        dest.writeInt(this.fengpan_count);
        dest.writeInt(this.houzheng_count);
        dest.writeInt(this.id);
        dest.writeInt(this.ranse_count);
        dest.writeInt(this.size_id);
        dest.writeInt(this.stock_count);
        dest.writeString(this.updated_at);
        dest.writeInt(this.yifeng_count);
        dest.writeInt(this.yiranse_count);
        dest.writeInt(this.yizhihao_count);
        dest.writeInt(this.zhiji_count);
    }

    public StockInfoBean() {
    }

    /**
     * Reads back in the same alphabetical order. For example, color_id comes first and zhiji_count
     * last, both here and in writeToParcel.
     */
    protected StockInfoBean(Parcel in) {
        this.color_id = in.readInt();
        this.created_at = in.readString();
        this.fengpan_count = in.readInt();
        this.houzheng_count = in.readInt();
        this.id = in.readInt();
        this.ranse_count = in.readInt();
        this.size_id = in.readInt();
        this.stock_count = in.readInt();
        this.updated_at = in.readString();
        this.yifeng_count = in.readInt();
        this.yiranse_count = in.readInt();
        this.yizhihao_count = in.readInt();
        this.zhiji_count = in.readInt();
    }

    public static final Parcelable.Creator<StockInfoBean> CREATOR = new Parcelable.Creator<StockInfoBean>() {
        @Override
        public StockInfoBean createFromParcel(Parcel source) {
            return new StockInfoBean(source);
        }

        @Override
        public StockInfoBean[] newArray(int size) {
            return new StockInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
