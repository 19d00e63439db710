/*
 * Holds a colour's id, name and number and moves it through a Parcel in that order. Its
 * constructors allow building with or without an id.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateColorBean implements Parcelable {
    public int id;
    public String name;
    public String number;

    public TemplateColorBean() {
    }

    /**
     * Leaves id at 0, so a colour built this way is written to a Parcel with id 0.
     */
    public TemplateColorBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public TemplateColorBean(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, number is the layout the Parcel constructor reads. Changing
        // one without the other mixes up name and number.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.number);
    }

    protected TemplateColorBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.number = in.readString();
    }

    /**
     * Android finds this by name when rebuilding TemplateColorBean objects, including inside typed
     * lists, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<TemplateColorBean> CREATOR = new Parcelable.Creator<TemplateColorBean>() {
        @Override
        public TemplateColorBean createFromParcel(Parcel source) {
            return new TemplateColorBean(source);
        }

        @Override
        public TemplateColorBean[] newArray(int size) {
            return new TemplateColorBean[size];
        }
    };
}
