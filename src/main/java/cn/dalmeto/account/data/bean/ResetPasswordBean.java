/*
 * Flat user record that can be sent through a Parcel field by field. Its layout is the same as the
 * verification DataBean, except that profile_picture_id and oa_user_id are ints and
 * last_token_modification_time replaces last_pwd_modification_time. writeToParcel and the Parcel
 * constructor must keep one shared order.
 */
package cn.dalmeto.account.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetPasswordBean implements Parcelable {
    /**
     * id : 1
     * user_name : string
     * surn_ame : string
     * nick_name : string
     * password : string
     * salt : string
     * email_address : string
     * from_type : string
     * mobile : 10000000000
     * country_code : 0
     * profile_picture_id : 0
     * oa_user_id : 0
     * last_login_time : 0
     * last_modification_time : 0
     * last_token_modification_time : 0
     * creation_time : 1587086081000
     * status : 0
     * token : TOKEN_PLACEHOLDER
     */

    public int id;
    public String user_name;
    public String surn_ame;
    public String nick_name;
    public String password;
    public String salt;
    public String email_address;
    public String from_type;
    public String mobile;
    public int country_code;
    /**
     * These two ids are int here, written with writeInt, so the reader must use readInt at the
     * same positions.
     */
    public int profile_picture_id;
    public int oa_user_id;
    public long last_login_time;
    public long last_modification_time;
    public long last_token_modification_time;
    public long creation_time;
    public int status;
    public String token;

    /**
     * No-argument constructor for creating the bean outside a parcel.
     */
    public ResetPasswordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, eight strings from user_name to mobile, then country_code,
        // profile_picture_id and oa_user_id as three ints, four longs, status, and finally token.
        dest.writeInt(this.id);
        dest.writeString(this.user_name);
        dest.writeString(this.surn_ame);
        dest.writeString(this.nick_name);
        dest.writeString(this.password);
        dest.writeString(this.salt);
        dest.writeString(this.email_address);
        dest.writeString(this.from_type);
        dest.writeString(this.mobile);
        dest.writeInt(this.country_code);
        dest.writeInt(this.profile_picture_id);
        dest.writeInt(this.oa_user_id);
        dest.writeLong(this.last_login_time);
        dest.writeLong(this.last_modification_time);
        dest.writeLong(this.last_token_modification_time);
        dest.writeLong(this.creation_time);
        dest.writeInt(this.status);
        dest.writeString(this.token);
    }

    /**
     * Mirrors the write order exactly. A wrong type at any step misreads every field after it.
     */
    protected ResetPasswordBean(Parcel in) {
        this.id = in.readInt();
        this.user_name = in.readString();
        this.surn_ame = in.readString();
        this.nick_name = in.readString();
        this.password = in.readString();
        this.salt = in.readString();
        this.email_address = in.readString();
        this.from_type = in.readString();
        this.mobile = in.readString();
        this.country_code = in.readInt();
        this.profile_picture_id = in.readInt();
        this.oa_user_id = in.readInt();
        this.last_login_time = in.readLong();
        this.last_modification_time = in.readLong();
        this.last_token_modification_time = in.readLong();
        this.creation_time = in.readLong();
        this.status = in.readInt();
        this.token = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable. It rebuilds beans through the Parcel constructor and
     * allocates arrays of nulls.
     */
    public static final Creator<ResetPasswordBean> CREATOR = new Creator<ResetPasswordBean>() {
        @Override
        public ResetPasswordBean createFromParcel(Parcel source) {
            return new ResetPasswordBean(source);
        }

        @Override
        public ResetPasswordBean[] newArray(int size) {
            return new ResetPasswordBean[size];
        }
    };
}
