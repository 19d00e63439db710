/*
 * Holds a new position's name and its permission strings, both set by the only constructor, which
 * keeps the list reference as passed.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

/**
 * 添加岗位名称
 */
public class ApiAddPositionBean {
    /**
     * 新增岗位名称
     */
    public String name;
    /**
     * 新增岗位权限
     */
    public List<String> permissions;

    public ApiAddPositionBean(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;

    }
}
