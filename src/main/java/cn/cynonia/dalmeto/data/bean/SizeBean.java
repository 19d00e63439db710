/*
 * Holds sixteen garment measurements as strings and moves them through a Parcel. The write and
 * read methods share one fixed field order. toString lists every field for inspection. No value is
 * parsed or validated, so empty or non-numeric text is kept as given.
 */
package cn.cynonia.dalmeto.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SizeBean implements Parcelable {
    public String shenchang;
    public String xiongkuo;
    public String xiuchang;
    public String jiaokuo;
    public String lingkuo;
    public String linggao;
    public String qianlingshen;
    public String houlingshen;
    public String yaokuo;
    public String yaogao;
    public String jiaogao;
    public String xiupikuo;
    public String xiukoukuo;
    public String xiukougao;
    public String daikuo;
    public String daigao;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shenchang);
        dest.writeString(this.xiongkuo);
        dest.writeString(this.xiuchang);
        dest.writeString(this.jiaokuo);
        dest.writeString(this.lingkuo);
        dest.writeString(this.linggao);
        dest.writeString(this.qianlingshen);
        dest.writeString(this.houlingshen);
        dest.writeString(this.yaokuo);
        dest.writeString(this.yaogao);
        dest.writeString(this.jiaogao);
        dest.writeString(this.xiupikuo);
        dest.writeString(this.xiukoukuo);
        dest.writeString(this.xiukougao);
        dest.writeString(this.daikuo);
        dest.writeString(this.daigao);
    }

    /**
     * Leaves all sixteen fields null, which writeString and readString carry through as null.
     */
    public SizeBean() {
    }

    /**
     * Mirrors writeToParcel field by field. It is reached through CREATOR when a SizeBean is read
     * back from a Parcel or from a typed list.
     */
    protected SizeBean(Parcel in) {
        this.shenchang = in.readString();
        this.xiongkuo = in.readString();
        this.xiuchang = in.readString();
        this.jiaokuo = in.readString();
        this.lingkuo = in.readString();
        this.linggao = in.readString();
        this.qianlingshen = in.readString();
        this.houlingshen = in.readString();
        this.yaokuo = in.readString();
        this.yaogao = in.readString();
        this.jiaogao = in.readString();
        this.xiupikuo = in.readString();
        this.xiukoukuo = in.readString();
        this.xiukougao = in.readString();
        this.daikuo = in.readString();
        this.daigao = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild SizeBean instances and arrays, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SizeBean> CREATOR = new Parcelable.Creator<SizeBean>() {
        @Override
        public SizeBean createFromParcel(Parcel source) {
            return new SizeBean(source);
        }

        @Override
        public SizeBean[] newArray(int size) {
            return new SizeBean[size];
        }
    };

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A null field prints as 'null', because string
        // concatenation turns null into that text.
        return "SizeBean{" +
                "shenchang='" + shenchang + '\'' +
                ", xiongkuo='" + xiongkuo + '\'' +
                ", xiuchang='" + xiuchang + '\'' +
                ", jiaokuo='" + jiaokuo + '\'' +
                ", lingkuo='" + lingkuo + '\'' +
                ", linggao='" + linggao + '\'' +
                ", qianlingshen='" + qianlingshen + '\'' +
                ", houlingshen='" + houlingshen + '\'' +
                ", yaokuo='" + yaokuo + '\'' +
                ", yaogao='" + yaogao + '\'' +
                ", jiaogao='" + jiaogao + '\'' +
                ", xiupikuo='" + xiupikuo + '\'' +
                ", xiukoukuo='" + xiukoukuo + '\'' +
                ", xiukougao='" + xiukougao + '\'' +
                ", daikuo='" + daikuo + '\'' +
                ", daigao='" + daigao + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
