/*
 * Carries one pattern entry, with its identity, counts, prices, weights, operator and status, plus
 * nested color, wool and stock lists, as a Parcelable. writeToParcel and the Parcel constructor
 * move all twenty-one fields in one fixed sequence. Each nested list is handed to its element
 * type's CREATOR. Weights and prices are kept as strings.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModifySizePatternInfosBean implements Parcelable {
    public int pattern_id;
    public int total_amount;
    public int packet;
    public String pattern_desc;
    public String pattern_styleno;
    public String pattern_pic_main;
    public String note;
    public String total_price;
    /**
     * Each element is written and read through ModifySizeColorInfoBean's own parcel methods, so
     * that class's field order matters here as well.
     */
    public List<ModifySizeColorInfoBean> color_infos;
    public List<DispatchWoolInfoBean> wool_infos;
    public String weight;
    public String price;
    public String number;
    public int operator_id;
    public String operator_name;
    public int status;
    public int id;
    public String updated_at;
    public String total_weight;
    public int stock_count;
    /**
     * Its elements are rebuilt with DispatchStockInfoBean.CREATOR, and it is the last value in the
     * parcel.
     */
    public List<DispatchStockInfoBean> stock_info;

    public ModifySizePatternInfosBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pattern_id);
        dest.writeString(this.pattern_desc);
        dest.writeString(this.pattern_styleno);
        dest.writeString(this.pattern_pic_main);
        dest.writeInt(this.total_amount);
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
     * Reads mirror writeToParcel one for one; any typed list written as null is restored as null
     * rather than as an empty list.
     */
    protected ModifySizePatternInfosBean(Parcel in) {
        this.pattern_id = in.readInt();
        this.pattern_desc = in.readString();
        this.pattern_styleno = in.readString();
        this.pattern_pic_main = in.readString();
        this.total_amount = in.readInt();
        this.color_infos = in.createTypedArrayList(ModifySizeColorInfoBean.CREATOR);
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

    public static final Creator<ModifySizePatternInfosBean> CREATOR = new Creator<ModifySizePatternInfosBean>() {
        @Override
        public ModifySizePatternInfosBean createFromParcel(Parcel source) {
            return new ModifySizePatternInfosBean(source);
        }

        @Override
        public ModifySizePatternInfosBean[] newArray(int size) {
            return new ModifySizePatternInfosBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
