/*
 * Holds one pattern's record and flattens it to a Parcel and back: identifiers, description,
 * counts, prices and weights as text, and three nested lists of colour, wool and stock entries.
 * writeToParcel does the writing, and the protected constructor does the reading when it is
 * reached through CREATOR. Both must walk the same 21 fields in one shared order. The nested lists
 * hand off to their element types' own CREATOR objects, so each element class must also keep its
 * own write and read in step.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReversePatternInfosBean implements Parcelable {
    public int pattern_id;
    public String pattern_desc;
    public String pattern_styleno;
    public String pattern_pic_main;
    public int total_amount;
    public List<ReverseColorInfoBean> color_infos;
    public List<DispatchWoolInfoBean> wool_infos;
    public String note;
    /**
     * weight, price, total_price and total_weight stay strings, so they cross the Parcel
     * unchanged, with no parsing or rounding.
     */
    public String weight;
    public String price;
    public String total_price;
    public int packet;
    public String number;
    public int operator_id;
    public String operator_name;
    public int status;
    public int id;
    public String updated_at;
    public int stock_count;
    public String total_weight;
    public List<DispatchStockInfoBean> stock_info;

    public ReversePatternInfosBean() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the constructor reads. To add a field, put it at the same
        // position in both methods, ideally at the end.
        dest.writeInt(this.pattern_id);
        dest.writeString(this.pattern_desc);
        dest.writeString(this.pattern_styleno);
        dest.writeString(this.pattern_pic_main);
        dest.writeInt(this.total_amount);
        // Each typed list writes its size and then each element. A null list is sent as -1 and
        // comes back as null.
        dest.writeTypedList(this.color_infos);
        dest.writeTypedList(this.wool_infos);
        dest.writeString(this.note);
        dest.writeString(this.weight);
        dest.writeString(this.price);
        dest.writeString(this.total_price);
        dest.writeInt(this.packet);
        dest.writeString(this.number);
        dest.writeInt(this.operator_id);
        dest.writeString(this.operator_name);
        dest.writeInt(this.status);
        dest.writeInt(this.id);
        dest.writeString(this.updated_at);
        dest.writeInt(this.stock_count);
        dest.writeString(this.total_weight);
        dest.writeTypedList(this.stock_info);
    }

    /**
     * Reads in exactly the writeToParcel order. A mismatch does not stop here; it shifts every
     * later value into the wrong field.
     */
    protected ReversePatternInfosBean(Parcel in) {
        this.pattern_id = in.readInt();
        this.pattern_desc = in.readString();
        this.pattern_styleno = in.readString();
        this.pattern_pic_main = in.readString();
        this.total_amount = in.readInt();
        // Each ReverseColorInfoBean is rebuilt by its own CREATOR, so that class's layout is part
        // of this one's.
        this.color_infos = in.createTypedArrayList(ReverseColorInfoBean.CREATOR);
        this.wool_infos = in.createTypedArrayList(DispatchWoolInfoBean.CREATOR);
        this.note = in.readString();
        this.weight = in.readString();
        this.price = in.readString();
        this.total_price = in.readString();
        this.packet = in.readInt();
        this.number = in.readString();
        this.operator_id = in.readInt();
        this.operator_name = in.readString();
        this.status = in.readInt();
        this.id = in.readInt();
        this.updated_at = in.readString();
        this.stock_count = in.readInt();
        this.total_weight = in.readString();
        this.stock_info = in.createTypedArrayList(DispatchStockInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<ReversePatternInfosBean> CREATOR = new Parcelable.Creator<ReversePatternInfosBean>() {
        @Override
        public ReversePatternInfosBean createFromParcel(Parcel source) {
            return new ReversePatternInfosBean(source);
        }

        @Override
        public ReversePatternInfosBean[] newArray(int size) {
            return new ReversePatternInfosBean[size];
        }
    };
}
