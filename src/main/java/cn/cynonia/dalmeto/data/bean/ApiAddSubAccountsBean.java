/*
 * Holds the data for a new staff account (avatar, username, password, name, position ids and an
 * active flag), filled through one of two constructors.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 新增员工账号
 */
public class ApiAddSubAccountsBean {
    /**
     * Stays 0 when the five-argument constructor is used, because only the six-argument one
     * assigns it.
     */
    public int is_active;
    /**
     * *头像地址
     */
    public String avatar;
    /**
     * *登录账号
     */
    public String username;
    /**
     * *登录密码
     */
    public String password;
    /**
     * *昵称
     */
    public String name;
    /**
     * 岗位,数组
     */
    public List<Integer> position_ids;

    /**
     * Sets every field except is_active.
     */
    public ApiAddSubAccountsBean(String avatar, String username, String password, String name, List<Integer> position_ids) {
        this.avatar = avatar;
        this.username = username;
        this.password = password;
        this.name = name;
        this.position_ids = position_ids;
    }

    /**
     * Same as the shorter constructor, but also sets is_active from the last argument.
     */
    public ApiAddSubAccountsBean(String avatar, String username, String password, String name, List<Integer> position_ids, int is_active) {
        this.avatar = avatar;
        this.username = username;
        this.password = password;
        this.name = name;
        this.position_ids = position_ids;
        this.is_active = is_active;
    }


}
