/*
 * Holds a position's name, permission strings and id, all public and set directly.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class AddPositionBean {
    /**
     * 新增岗位名称
     */
    public String name;
    /**
     * 新增岗位权限
     */
    public List<String> permissions;
    /**
     * 给岗位分配权限，岗位ID
     */
    public int id;

}
