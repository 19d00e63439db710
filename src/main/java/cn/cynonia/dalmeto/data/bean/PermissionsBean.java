/*
 * Name and description pair for one permission.
 */
package cn.cynonia.dalmeto.data.bean;

public class PermissionsBean {

    public String perm_name;
    public String perm_desc;
}
