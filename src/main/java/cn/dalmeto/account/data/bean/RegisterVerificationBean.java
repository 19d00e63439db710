/*
 * Result wrapper, extending BaseResult, whose data field holds a user record and can travel
 * through a Parcel. Writing stores only data, via writeParcelable, and the Parcel constructor
 * reads it back with DataBean's class loader. Fields inherited from BaseResult are not written, so
 * only data carries over. DataBean flattens its eighteen fields in a fixed order, and its reading
 * constructor must mirror that order.
 */
package cn.dalmeto.account.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cc.dradebex.foundation.net.model.BaseResult;

public class RegisterVerificationBean<T> extends BaseResult<T> implements Parcelable {
    /**
     * Typed as DataBean whatever T is.
     */
    public DataBean data;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records DataBean's class name before its fields, which is why the reader
        // passes a class loader. A null data is written as null and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Empty constructor for building the object outside a parcel.
     */
    public RegisterVerificationBean() {
    }

    protected RegisterVerificationBean(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances. newArray only allocates an array
     * of the given size filled with nulls.
     */
    public static final Creator<RegisterVerificationBean> CREATOR = new Creator<RegisterVerificationBean>() {
        @Override
        public RegisterVerificationBean createFromParcel(Parcel source) {
            return new RegisterVerificationBean(source);
        }

        @Override
        public RegisterVerificationBean[] newArray(int size) {
            return new RegisterVerificationBean[size];
        }
    };

    /**
     * User record nested in the result. profile_picture_id and oa_user_id are Strings here, though
     * the sample shows 0.
     */
    public static class DataBean implements Parcelable {
        /**
         * id : 0
         * user_name : string
         * surn_ame : string
         * nick_name : string
         * password : string
         * salt : string
         * email_address : string
         * from_type : string
         * mobile : string
         * country_code : 0
         * profile_picture_id : 0
         * oa_user_id : 0
         * last_login_time : 0
         * last_modification_time : 0
         * last_pwd_modification_time : 0
         * creation_time : 0
         * status : 0
         * token : string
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
        public String profile_picture_id;
        public String oa_user_id;
        public long last_login_time;
        public long last_modification_time;
        public long last_pwd_modification_time;
        public long creation_time;
        public int status;
        public String token;

        /**
         * Empty constructor for creating the record outside a parcel.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is id, eight strings from user_name to mobile, country_code, two
            // strings, four longs, status, then token.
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
            dest.writeString(this.profile_picture_id);
            dest.writeString(this.oa_user_id);
            dest.writeLong(this.last_login_time);
            dest.writeLong(this.last_modification_time);
            dest.writeLong(this.last_pwd_modification_time);
            dest.writeLong(this.creation_time);
            dest.writeInt(this.status);
            dest.writeString(this.token);
        }

        /**
         * Reads the same types in the same order writeToParcel wrote them. A field added in one
         * place and not at the same position in the other shifts every later read.
         */
        protected DataBean(Parcel in) {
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
            this.profile_picture_id = in.readString();
            this.oa_user_id = in.readString();
            this.last_login_time = in.readLong();
            this.last_modification_time = in.readLong();
            this.last_pwd_modification_time = in.readLong();
            this.creation_time = in.readLong();
            this.status = in.readInt();
            this.token = in.readString();
        }

        /**
         * Rebuilds DataBean through the Parcel constructor; newArray returns an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
