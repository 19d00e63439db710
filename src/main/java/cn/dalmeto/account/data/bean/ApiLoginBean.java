/*
 * Login request body that NetTaskRepository.login uploads, filled from its arguments with clientId
 * stored as client_id.
 */
package cn.dalmeto.account.data.bean;

/**
 * @name：ApiLoginBean
 * @desc：登录请求接口实体类
 */
public class ApiLoginBean {
    public String account;
    public String password;
    public String client_id;

    public ApiLoginBean(String account, String password, String clientId) {
        this.account = account;
        this.password = password;
        this.client_id = clientId;
    }
}
