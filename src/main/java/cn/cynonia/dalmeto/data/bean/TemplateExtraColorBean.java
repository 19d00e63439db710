/*
 * Holds extra per-color figures for a template as a Parcelable, so instances can be written to an
 * Android Parcel and rebuilt from it. A Parcel carries no field names, so the Parcel constructor
 * and writeToParcel must handle the eight fields in exactly the same order and with matching
 * types. CREATOR is what the framework calls to rebuild an instance or allocate an array.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateExtraColorBean implements Parcelable {

    public String weight;
    public String price;
    /**
     * Defaults to "0" for instances built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    public String template_price = "0";
    public int total_amount;
    public int packet;
    public String note;
    public int stock_count;
    public String client_number;

    public TemplateExtraColorBean() {
    }

    /**
     * Reads in the order writeToParcel writes: string, string, string, int, int, string, int,
     * string. Reordering only one side would shift every later value.
     */
    protected TemplateExtraColorBean(Parcel in) {
        weight = in.readString();
        price = in.readString();
        template_price = in.readString();
        total_amount = in.readInt();
        packet = in.readInt();
        note = in.readString();
        stock_count = in.readInt();
        client_number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weight);
        dest.writeString(price);
        dest.writeString(template_price);
        dest.writeInt(total_amount);
        dest.writeInt(packet);
        dest.writeString(note);
        dest.writeInt(stock_count);
        dest.writeString(client_number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateExtraColorBean> CREATOR = new Creator<TemplateExtraColorBean>() {
        @Override
        public TemplateExtraColorBean createFromParcel(Parcel in) {
            return new TemplateExtraColorBean(in);
        }

        @Override
        public TemplateExtraColorBean[] newArray(int size) {
            return new TemplateExtraColorBean[size];
        }
    };

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public void setTemplate_price(String template_price) {
        this.template_price = template_price;
    }

    public int getPacket() {
        return packet;
    }

    public void setPacket(int packet) {
        this.packet = packet;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
