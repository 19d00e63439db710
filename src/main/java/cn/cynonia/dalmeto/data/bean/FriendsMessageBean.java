/*
 * Holds a list of friend message entries, each a nested record with avatar, id, int status, update
 * time and name.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class FriendsMessageBean {

    public List<FriendMessageContent> rows;

    public static class FriendMessageContent {

        public String avatar;
        public int id;
        public int status;
        public String updated_at;
        public String name;
    }
}
