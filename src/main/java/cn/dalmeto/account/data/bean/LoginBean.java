/*
 * Login reply whose fields are named after the response keys; type, refresh_token and permissions
 * do not appear in the sample.
 */
package cn.dalmeto.account.data.bean;

import java.util.List;

public class LoginBean {
    /**
     * access_token : ACCESS_TOKEN_PLACEHOLDER
     * avatar : https://cdn.example/avatar.jpg
     * created_at : 1587371527000
     * enterprise_name :
     * id : 2
     * name : admin
     * phone :
     * token_expired_time : 1589417902000
     * updated_at : 1589417921000
     * username : admin
     */

    public String access_token;
    public String avatar;
    /**
     * created_at, token_expired_time and updated_at are Strings, although the sample shows numbers
     * such as 1587371527000.
     */
    public String created_at;
    public String enterprise_name;
    public String id;
    public String name;
    public String phone;
    public String token_expired_time;
    public String updated_at;
    public int type;
    public String username;
    public String refresh_token;
    public List<String> permissions;

}
