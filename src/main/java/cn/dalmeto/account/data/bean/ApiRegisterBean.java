package cn.dalmeto.account.data.bean;

/**
 * @name：ApiRegisterBean
 * @desc：注册请求接口实体类
 */
public class ApiRegisterBean {
    public String account;
    public String password;
    public String code;

    public ApiRegisterBean(String account, String password, String code) {
        this.account = account;
        this.password = password;
        this.code = code;
    }
}
