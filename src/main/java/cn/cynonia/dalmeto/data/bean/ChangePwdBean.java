/*
 * Holds a user id, an access token with its expiry time as a String, and name and address Strings.
 */
package cn.cynonia.dalmeto.data.bean;

public class ChangePwdBean {

    public int id;
    public String access_token;
    public String token_expired_time;
    public String username;
    public String enterprise_name;
    public String address;

}
