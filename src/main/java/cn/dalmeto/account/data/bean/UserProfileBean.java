package cn.dalmeto.account.data.bean;

public class UserProfileBean {

    /**
     * access_token : ACCESS_TOKEN_PLACEHOLDER
     * enterprise_name : 示例企业
     * id : 15
     * level : 0
     * name : demo
     * token_expired_time : 1591757988000
     * type : 1
     * username : demo
     */

    public String access_token;
    public String name;
    /**
     * Several fields share one declaration line; each name still maps to its own JSON key.
     */
    public int id, level, type;
    public String token_expired_time;
    public String username;
    public String address, contact_man, contact_phone, enterprise_name, avatar;
}
