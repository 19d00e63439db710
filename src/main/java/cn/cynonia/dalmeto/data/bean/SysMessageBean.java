/*
 * A plain list of message rows, each with an id, a title, content and an update time.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class SysMessageBean {
    public List<SysMessageContent> rows;

    public static class SysMessageContent {
        public int id;
        public String title;
        public String content;
        public String updated_at;
    }
}
