/*
 * Wraps a single weight string in a Parcelable; writeToParcel writes it, the Parcel constructor
 * reads it back, and CREATOR lets the framework rebuild single instances or arrays.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateExtraWoolBean implements Parcelable {

    public String weight;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.weight);
    }

    public TemplateExtraWoolBean() {
    }

    protected TemplateExtraWoolBean(Parcel in) {
        // A null weight written by writeString comes back as null here.
        this.weight = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateExtraWoolBean> CREATOR = new Creator<TemplateExtraWoolBean>() {
        @Override
        public TemplateExtraWoolBean createFromParcel(Parcel source) {
            return new TemplateExtraWoolBean(source);
        }

        @Override
        public TemplateExtraWoolBean[] newArray(int size) {
            return new TemplateExtraWoolBean[size];
        }
    };
}
