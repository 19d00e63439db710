/*
 * List of reminder entries with an object name and avatar, pattern details, type, detail text,
 * status and attached pattern lines.
 */
package cn.cynonia.dalmeto.data.bean;

import java.util.List;

public class RemindsMessageBean {

    public List<RemindsMessageContent> rows;

    public static class RemindsMessageContent {

        public String object_avatar;
        public String pattern_desc;
        public String pattern_styleno;
        public int remind_type;
        public String updated_at;
        public String remind_detail;
        public int id;
        public String pattern_pic_main;
        public String title;
        public String object_name;
        public String created_at;
        public int status;
        /**
         * Resolves to the package-level Parcelable PatternInfosBean, since this class declares no
         * nested class of that name.
         */
        public List<PatternInfosBean> pattern_infos;

    }
}
