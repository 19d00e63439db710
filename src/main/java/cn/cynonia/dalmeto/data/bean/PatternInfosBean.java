/*
 * Carries one pattern entry with its counts, prices, weights, operator, status and client number,
 * plus nested stock, color and wool lists, as a Parcelable. writeToParcel and the Parcel
 * constructor move all twenty-two fields in one fixed sequence, and each list goes through its
 * element type's CREATOR. RemindsMessageBean uses this same type for the elements of its
 * pattern_infos.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatternInfosBean implements Parcelable {
    public int pattern_id;
    public String pattern_desc;
    public String pattern_styleno;
    public String pattern_pic_main;
    public String number;
    public int packet;
    public String client_number;
    public String weight;
    public String price;
    public String total_price;
    public String total_weight;
    public int operator_id;
    public String note;
    public int status;
    public int id;
    public String updated_at;
    public int stock_count;
    public int total_amount;
    public String operator_name;
    /**
     * The stock and color lists use StockInfoBean and DispatchColorInfoBean, and the Parcel
     * constructor must rebuild them with those types' CREATOR fields.
     */
    public List<StockInfoBean> stock_info;
    public List<DispatchColorInfoBean> color_infos;
    public List<DispatchWoolInfoBean> wool_infos;


    public PatternInfosBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so this sequence is the whole contract with the
        // Parcel constructor; both sides must change together.
        dest.writeInt(this.pattern_id);
        dest.writeString(this.pattern_desc);
        dest.writeString(this.pattern_styleno);
        dest.writeString(this.pattern_pic_main);
        dest.writeInt(this.total_amount);
        dest.writeTypedList(this.color_infos);
        dest.writeTypedList(this.wool_infos);
        dest.writeString(this.note);
        // client_number sits between note and weight in the parcel, and the constructor reads it
        // at the same spot.
        dest.writeString(this.client_number);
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
     * Reads follow writeToParcel exactly; a typed list written as null comes back as null, not
     * empty.
     */
    protected PatternInfosBean(Parcel in) {
        this.pattern_id = in.readInt();
        this.pattern_desc = in.readString();
        this.pattern_styleno = in.readString();
        this.pattern_pic_main = in.readString();
        this.total_amount = in.readInt();
        this.color_infos = in.createTypedArrayList(DispatchColorInfoBean.CREATOR);
        this.wool_infos = in.createTypedArrayList(DispatchWoolInfoBean.CREATOR);
        this.note = in.readString();
        this.client_number = in.readString();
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
        this.stock_info = in.createTypedArrayList(StockInfoBean.CREATOR);
    }

    public static final Creator<PatternInfosBean> CREATOR = new Creator<PatternInfosBean>() {
        @Override
        public PatternInfosBean createFromParcel(Parcel source) {
            return new PatternInfosBean(source);
        }

        @Override
        public PatternInfosBean[] newArray(int size) {
            return new PatternInfosBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
