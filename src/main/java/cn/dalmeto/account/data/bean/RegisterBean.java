package cn.dalmeto.account.data.bean;

/**
 * Same fields as LoginBean minus type, refresh_token and permissions; here the time fields arrive
 * as formatted text, not numbers.
 */
public class RegisterBean {
    /**
     * access_token : ACCESS_TOKEN_PLACEHOLDER
     * avatar : demo.jpg
     * created_at : 2020-05-24 09:29:22
     * enterprise_name : string
     * id : aaynxXoxb-
     * name : demo
     * phone : 10000000000
     * token_expired_time : 2020-05-25 09:29:22
     * updated_at : 2020-05-24 09:29:22
     * username : demo
     */

    public String access_token;
    public String avatar;
    public String created_at;
    public String enterprise_name;
    public String id;
    public String name;
    public String phone;
    public String token_expired_time;
    public String updated_at;
    public String username;
}
