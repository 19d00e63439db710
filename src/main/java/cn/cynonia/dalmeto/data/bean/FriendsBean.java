/*
 * Wraps a list of FriendBean rows; rows stays null until something assigns it.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class FriendsBean {

    public List<FriendBean> rows;
}
