package cn.dalmeto.account.data.bean;

/**
 * @name：ApiResetPasswordBean
 * @desc：重置密码请求接口实体类
 */
public class ApiResetPasswordBean {
    public String account;
    public String password;
    public String code;

    public ApiResetPasswordBean(String account, String password, String code) {
        this.account = account;
        this.password = password;
        this.code = code;
    }
}
