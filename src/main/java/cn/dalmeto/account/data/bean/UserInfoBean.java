package cn.dalmeto.account.data.bean;

/**
 * Field names match the JSON keys; creation_time is a long while id and level are ints.
 */
public class UserInfoBean {
    /**
     * id : 0
     * user_name : string
     * mobile : string
     * email_address : string
     * nick_name : string
     * avatar : string
     * token : string
     * country_code : 0
     * creation_time : 0
     * level : 0
     */

    public int id;
    public String user_name;
    public String mobile;
    public String email_address;
    public String nick_name;
    public String avatar;
    public String token;
    public int country_code;
    public long creation_time;
    public int level;
}
