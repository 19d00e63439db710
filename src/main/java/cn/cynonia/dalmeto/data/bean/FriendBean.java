/*
 * Plain holder for one contact row; is_friend is an int, not a boolean.
 */
package cn.cynonia.dalmeto.data.bean;

public class FriendBean {

    public int id;
    public String avatar;
    public int is_friend;
    public String name;
    public String phone;
    public String address;

}
