/*
 * Pairs the old and new password strings.
 */
package cn.cynonia.dalmeto.data.bean;

/**
 * 修改登录密码
 */
public class ApiChangePasswordBean {
    /**
     * *原密码
     */
    public String old_password;
    /**
     * *新密码
     */
    public String new_password;

    /**
     * Takes the old password first and the new one second, both as Strings.
     */
    public ApiChangePasswordBean(String old_password, String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
